package com.prilavio.app.tinnitus.framework;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

/**
 * Base of every screen: the title and the back (up) button live in the action bar.
 */
public class BaseActivity extends Activity {

    /**
     * The action bar shows the activity title.
     */
    public void showTitle(String title) {
        setTitle(title);
    }

    /**
     * On a screen without an action bar this does nothing.
     */
    public void showBackBtn(boolean show) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back button in the bar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true marks the tap as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
