/*
 * Checks on LevelActivity that the action bar shows the expected title and the up button, and that
 * pressing up finishes the screen.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;

import com.prilavio.app.tinnitus.activity.LevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void titleShowsAndBackButtonClosesTheScreen() {
        LevelActivity activity = Robolectric.setupActivity(LevelActivity.class);
        ActionBar bar = activity.getActionBar();
        assertEquals("耳鸣影响度量表", bar.getTitle().toString());
        // The up flag is one bit of the display options, so the test masks it out.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertFalse(activity.isFinishing());

        // clickMenuItem sends android.R.id.home through onOptionsItemSelected, which calls finish.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
