/*
 * Builds MyMessageAdapter from a parsed message page and checks the rows. HTML in the title and
 * description is shown as plain text. inputtime, given in seconds, is formatted to the minute in
 * the default time zone. A recycled row loses its earlier picture when the next message has no
 * thumb.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.app.tinnitus.adapter.MyMessageAdapter;
import com.prilavio.app.tinnitus.bean.MyMessageInfo;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyMessageAdapterTest {

    @Test
    public void rowsShowHtmlAsTextAndTheTimeFromSeconds() {
        // Fixing the default zone at UTC+8 keeps the times stable: 1455235200 seconds falls at
        // midnight UTC and shows as 08:00, and 0 shows the epoch at 08:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        MyMessageInfo page = MyMessageInfo.parse("{\"status\":\"1\",\"data\":["
                + "{\"title\":\"<b>复诊</b>提醒\",\"description\":\"请于&lt;周一&gt;来院\",\"thumb\":\"\",\"inputtime\":\"1455235200\"},"
                + "{\"title\":\"通知\",\"description\":\"\",\"inputtime\":\"0\"}]}");
        MyMessageAdapter adapter = new MyMessageAdapter(RuntimeEnvironment.getApplication(), page.getmMyMessageInfo());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getCount());

        View row = adapter.getView(0, null, parent);
        assertEquals("复诊提醒", text(row, R.id.tv_message_title));
        // Entities are decoded, so &lt; and &gt; become angle brackets.
        assertEquals("请于<周一>来院", text(row, R.id.tv_message_content));
        assertEquals("2016-02-12 08:00", text(row, R.id.tv_message_time));

        // The second message has no thumb, so the recycled row shows no picture.
        ((ImageView) row.findViewById(R.id.iv_message_head)).setImageResource(R.mipmap.picture);
        // The row passed in is reused and returned, not inflated again.
        assertSame(row, adapter.getView(1, row, parent));
        // The image set by hand above shows that the adapter actively clears it, rather than just
        // starting from an empty view.
        assertNull(((ImageView) row.findViewById(R.id.iv_message_head)).getDrawable());
        assertEquals("通知", text(row, R.id.tv_message_title));
        assertEquals("1970-01-01 08:00", text(row, R.id.tv_message_time));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
