/*
 * Starts SelectAudioActivity with three lists of clip indices and checks the sectioned list built
 * from them. Confirming with no pick is refused. Tapping a row plays its clip and leaves only that
 * row selected. Confirming then opens QuestionActivity.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavio.app.tinnitus.activity.QuestionActivity;
import com.prilavio.app.tinnitus.activity.SelectAudioActivity;
import com.prilavio.app.tinnitus.bean.AudioItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SelectAudioActivityTest {

    @Test
    public void sectionsListTheRatedClipsAndOnePickOpensTheQuestions() {
        // Indices are zero-based, while the row numbers are one higher: index 4 shows as 音频5, and
        // 0 and 7 show as 音频1 and 音频8.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAudioActivity.class)
                .putIntegerArrayListExtra("likeArr", new ArrayList<>(Arrays.asList(4)))
                .putIntegerArrayListExtra("notComfirmArr", new ArrayList<>(Arrays.asList(0, 7)))
                .putIntegerArrayListExtra("unlikeArr", new ArrayList<>(Arrays.asList(2)));
        SelectAudioActivity activity = Robolectric.buildActivity(SelectAudioActivity.class, intent).setup().get();
        // The private SoundPool inside the sound manager is read by reflection to check which raw
        // resources were played.
        SoundPool pool = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "soundManager"), "mSoundPool");
        ListView list = activity.findViewById(R.id.listview);
        // Each list gets a header followed by its clips in the order given, and the sections
        // appear in the order shown here.
        String[] rows = {"很像", "音频5", "还不确定", "音频1", "音频8", "完全不像", "音频3"};
        assertEquals(rows.length, list.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }

        activity.findViewById(R.id.comfirm_tv).performClick();
        assertEquals("请选择最接近的音频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 4 is index 7's row, so voise8 plays; position 3 is index 0's row and plays
        // voise1.
        list.performItemClick(null, 4, 4);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.voise8));
        list.performItemClick(null, 3, 3);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.voise1));
        // Position 2 is a header, so tapping it leaves the selection on position 3.
        list.performItemClick(null, 2, 2);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(i == 3, ((AudioItem) list.getItemAtPosition(i)).selected);
        }
        // A freshly built view for row 3 is checked, so the adapter draws the check from the
        // item's selected flag.
        assertTrue(((CheckedTextView) list.getAdapter().getView(3, null, list)).isChecked());

        activity.findViewById(R.id.comfirm_tv).performClick();
        assertEquals(QuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
