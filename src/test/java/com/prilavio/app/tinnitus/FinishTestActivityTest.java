/*
 * Drives the result screen. It shows the grade passed in as the level extra, fetches doctors from
 * a local portal through the HTTP proxy setting, fills a grid with them, and opens the details
 * screen for a tapped doctor. A second case points the proxy at a closed port to check the failure
 * toast. Requests finish on other threads, so waitFor polls and idles the main looper until the
 * expected state appears.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.app.tinnitus.activity.DoctorDetailsActivity;
import com.prilavio.app.tinnitus.activity.FinishTestActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class FinishTestActivityTest {
    private HttpServer portal;

    /**
     * Proxy properties are JVM-wide, so they are cleared after each test to keep later tests from
     * going through a stopped server.
     */
    @After
    public void tearDown() {
        if (portal != null) {
            portal.stop(0);
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void gradeAndPortalDoctorsShowAndATapOpensTheDoctor() throws Exception {
        portal = PortalServer.start(0);
        FinishTestActivity activity = start(portal.getAddress().getPort());
        // The level extra is shown with a suffix character appended.
        assertEquals("Ⅲ级", ((TextView) activity.findViewById(R.id.level_tv)).getText().toString());
        final GridView grid = activity.findViewById(R.id.doctor_gridview);
        // The grid fills only after the response arrives, so its child count is polled rather than
        // read at once.
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals(3, grid.getNumColumns());
        String[][] cells = {{"王明", "耳鼻喉科", "城东人民医院"}, {"李静", "听力科", "第二中心医院"}, {"张华", "神经内科", "市中医院"}};
        for (int i = 0; i < cells.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(cells[i][0], text(cell, R.id.iv_adpater_gridview_title));
            assertEquals(cells[i][1], text(cell, R.id.iv_adpater_gridview_title_catname));
            assertEquals(cells[i][2], text(cell, R.id.iv_adpater_gridview_note));
        }
        // The first doctor's photo comes from the portal; the second has none and gets the placeholder.
        final ImageView photo = grid.getChildAt(0).findViewById(R.id.iv_adpater_gridview_heard);
        // The photo loads asynchronously, so the test polls until the decoded bitmap has the
        // expected colour at (24, 24).
        waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(24, 24) == 0xFF2196F3);
        // A doctor with no photo is shown with a background placeholder instead of an image.
        assertNotNull(grid.getChildAt(1).findViewById(R.id.iv_adpater_gridview_heard).getBackground());

        // Tapping position 1 starts the details screen with that doctor's yid as an extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("yid"));

        // The first cell, recycled for the second doctor, drops the first doctor's photo.
        grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        // Rebinding cell 0 to a doctor without a photo clears its image, so a stale picture never
        // shows.
        assertNull(photo.getDrawable());
    }

    @Test
    public void failedRequestShowsTheToast() throws Exception {
        int closedPort;
        // Binding to port 0 and then closing the socket yields a port nothing listens on, so the
        // request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        start(closedPort);
        // The failure toast appears only after the worker thread reports back, so it is polled
        // too.
        waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sets the proxy before building the activity, so any request the activity makes goes to
     * proxyPort.
     */
    private FinishTestActivity start(int proxyPort) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxyPort));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinishTestActivity.class).putExtra("level", "Ⅲ");
        return Robolectric.buildActivity(FinishTestActivity.class, intent).setup().get();
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps so that worker threads can progress, then idles the looper to deliver
        // their messages. The final assert fails the test on timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
