/*
 * Starts the doctor details screen with a yid that holds a space and an ampersand. It then checks
 * that the web view loaded the page URL with that id percent-encoded.
 */
package com.prilavio.app.tinnitus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.prilavio.app.tinnitus.activity.DoctorDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoctorDetailsActivityTest {

    @Test
    public void pageLoadsTheDoctorWithTheIdEncoded() {
        // In the expected URL the space becomes %20 and the & becomes %26, so the id cannot split
        // into a second query parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailsActivity.class).putExtra("yid", "10 2&x");
        DoctorDetailsActivity activity = Robolectric.buildActivity(DoctorDetailsActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.wv_doctor_details);
        assertEquals("http://m.clinic-portal.example/index.php?m=wap&c=index&a=appdoc&i=10%202%26x",
                shadowOf(page).getLastLoadedUrl());
    }
}
