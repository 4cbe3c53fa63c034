/*
 * Answers a questionnaire of 25 rows: five question headers, at positions 0, 5, 10, 15 and 20,
 * each followed by four answers. It checks that confirming is refused until every question has an
 * answer, then opens LevelActivity with the score sum as total.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.prilavio.app.tinnitus.activity.LevelActivity;
import com.prilavio.app.tinnitus.activity.QuestionActivity;
import com.prilavio.app.tinnitus.bean.AudioItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Test
    public void fiveAnswersScoreTheTotalForTheSlider() {
        QuestionActivity activity = Robolectric.setupActivity(QuestionActivity.class);
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(25, list.getCount());
        // Question 1: the second answer, then the fourth in its place.
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 4, 4);
        // Picking another answer under the same question clears the first, so each question holds
        // one answer.
        assertFalse(((AudioItem) list.getItemAtPosition(2)).selected);
        // A tap on a question header selects nothing.
        list.performItemClick(null, 5, 5);
        list.performItemClick(null, 6, 6);
        list.performItemClick(null, 13, 13);
        list.performItemClick(null, 19, 19);

        activity.findViewById(R.id.comfirm_tv).performClick();
        // Only four of five questions are answered, so the toast shows and nothing starts.
        assertEquals("请勾选全部问题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.performItemClick(null, 22, 22);
        activity.findViewById(R.id.comfirm_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        // Each answer scores its place under its question, from 0 to 3: positions 4, 6, 13, 19 and
        // 22 give 3, 0, 2, 3 and 1.
        assertEquals(3 + 0 + 2 + 3 + 1, next.getIntExtra("total", -1));
        assertTrue(activity.isFinishing());
    }
}
