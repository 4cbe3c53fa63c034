/*
 * Checks the test screen's flow: a volume prompt dialog holds back the first clip until its
 * positive button is pressed, then each rating click moves to the next clip. After fifteen ratings
 * the activity opens SelectAudioActivity and finishes. It passes the clip indexes in three lists,
 * one for each rating button.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.widget.TextView;

import com.prilavio.app.tinnitus.activity.SelectAudioActivity;
import com.prilavio.app.tinnitus.activity.TestingActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {

    @Test
    public void promptStartsClipOneAndFifteenRatingsOpenThePick() {
        TestingActivity activity = Robolectric.setupActivity(TestingActivity.class);
        // The sound pool is reached by reflection through the private field names soundManager and
        // mSoundPool, so renaming either field breaks this test.
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "soundManager"), "mSoundPool");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("在测试过程中，您还可以通过音量键调节音量大小到合适的范围",
                ((TextView) prompt.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The first clip must not start while the prompt is still up.
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.voise1));

        prompt.findViewById(R.id.btn_dialog_positive).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.voise1));

        // Click i lands on ratings[i % 3], so each clip index goes to the list of that button.
        int[] ratings = {R.id.like_text, R.id.unlike_text, R.id.not_comfirm_text};
        for (int i = 0; i < 15; i++) {
            activity.findViewById(ratings[i % 3]).performClick();
            if (i == 0) {
                assertEquals("音频2", ((TextView) activity.findViewById(R.id.audio_text)).getText().toString());
                // The first rating moves straight to clip 2, both its label and its sound.
                assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.voise2));
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAudioActivity.class.getName(), next.getComponent().getClassName());
        // Clips 0 to 14 cycle like, unlike, not-confirm, so like gets every third index from 0: 0,
        // 3, 6, 9, 12.
        assertEquals(Arrays.asList(0, 3, 6, 9, 12), next.getIntegerArrayListExtra("likeArr"));
        assertEquals(Arrays.asList(1, 4, 7, 10, 13), next.getIntegerArrayListExtra("unlikeArr"));
        assertEquals(Arrays.asList(2, 5, 8, 11, 14), next.getIntegerArrayListExtra("notComfirmArr"));
        assertTrue(activity.isFinishing());
    }
}
