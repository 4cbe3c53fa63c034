/*
 * Shows a SelectDialog with a title, a message and two buttons. It checks the texts and that each
 * button passes its DialogInterface constant to the listener. A second dialog, given only a
 * positive button, hides the negative one.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.prilavio.app.tinnitus.view.SelectDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectDialogTest {

    @Test
    public void showsTextAndEachButtonReportsItsSideAndAButtonWithoutTextIsHidden() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Integer> clicks = new ArrayList<>();
        // One listener serves both buttons and records which, so the list shows both the order and
        // the side of the clicks.
        DialogInterface.OnClickListener record = (dialog, which) -> clicks.add(which);
        SelectDialog dialog = new SelectDialog(activity);
        dialog.setTitle("退出");
        dialog.setMessage("确定要退出吗？");
        dialog.setPositiveButton("是", record);
        dialog.setNegativeButton("否", record);
        dialog.show(true, false);
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        // The order matches the clicks: positive first, then negative.
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);

        SelectDialog single = new SelectDialog(activity);
        single.setPositiveButton("好", record);
        single.show(true, false);
        assertEquals(View.VISIBLE, single.findViewById(R.id.btn_dialog_positive).getVisibility());
        // A button never given text is GONE rather than INVISIBLE, so it takes up no space.
        assertEquals(View.GONE, single.findViewById(R.id.btn_dialog_negative).getVisibility());
    }
}
