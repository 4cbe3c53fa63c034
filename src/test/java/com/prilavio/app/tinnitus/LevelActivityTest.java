/*
 * Checks how LevelActivity turns the total from its intent plus the index picked on a range slider
 * into a grade from Ⅰ to Ⅴ. The grade is passed to FinishTestActivity as the level extra. grade()
 * sets the slider with a real touch drag.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.github.channguyen.rsv.RangeSliderView;
import com.prilavio.app.tinnitus.activity.FinishTestActivity;
import com.prilavio.app.tinnitus.activity.LevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @Test
    public void gradeBandsTakeTheTotalPlusTheSliderIndex() {
        // The (total, index) pairs trace the band edges by their sum: 0 and 6 give Ⅰ, 7 and 10
        // give Ⅱ, 11 and 14 give Ⅲ, 15 and 18 give Ⅳ, and 19 and 21 give Ⅴ.
        assertEquals("Ⅰ", grade(0, 0));
        assertEquals("Ⅰ", grade(0, 6));
        assertEquals("Ⅱ", grade(1, 6));
        assertEquals("Ⅱ", grade(10, 0));
        assertEquals("Ⅲ", grade(8, 3));
        assertEquals("Ⅲ", grade(14, 0));
        assertEquals("Ⅳ", grade(15, 0));
        assertEquals("Ⅳ", grade(13, 5));
        assertEquals("Ⅴ", grade(13, 6));
        assertEquals("Ⅴ", grade(15, 6));
    }

    /** Drags the slider from its first slot to index, taps 下一步 and returns the grade sent on. */
    private String grade(int total, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class).putExtra("total", total);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
        RangeSliderView slider = activity.findViewById(R.id.rsv_large);
        // Each slot is the width inside the padding divided by the slot count; for example, a 700
        // px content width with 7 slots gives a step of 100.
        int step = (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight()) / slider.getRangeCount();
        // The first slot's centre is half a step in from the left padding.
        float first = slider.getPaddingLeft() + step / 2;
        float y = slider.getPaddingTop() + (slider.getHeight() - slider.getPaddingTop() - slider.getPaddingBottom()) / 2;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first, y, 0));
        // Lifting the finger index steps to the right selects that slot.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, first + index * step, y, 0));

        activity.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishTestActivity.class.getName(), next.getComponent().getClassName());
        // The level screen finishes itself after handing on the grade.
        assertTrue(activity.isFinishing());
        return next.getStringExtra("level");
    }
}
