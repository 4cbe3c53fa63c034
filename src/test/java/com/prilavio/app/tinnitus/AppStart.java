/*
 * Launches the app's launcher activity under Robolectric with a local portal server set as the
 * HTTP proxy. It then prints the title, the prompt dialog's message and button text, and the audio
 * text view. Nothing is asserted; the output is only printed.
 */
package com.prilavio.app.tinnitus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portal.PortalServer;

/**
 * Starts the app in its host, Robolectric, with the stand-in portal behind the JVM's proxy
 * setting, and prints the first screen. Run by `mvn test -Dtest=AppStart`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the next lines read back.
        HttpServer portal = PortalServer.start(0);
        // These JVM proxy properties route the app's plain HTTP requests to the local portal
        // instead of the network.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(portal.getAddress().getPort()));
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher class comes from the manifest's launch intent, so the test follows
            // whichever activity is declared as the launcher.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Idling the main looper runs posted work, such as showing the dialog, before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog prompt = ShadowDialog.getLatestDialog();
            System.out.println("Started " + launcher.getSimpleName());
            System.out.println("Title: " + activity.getTitle());
            System.out.println("Prompt: " + ((TextView) prompt.findViewById(R.id.tv_dialog_message)).getText()
                    + " [" + ((TextView) prompt.findViewById(R.id.btn_dialog_positive)).getText() + "]");
            System.out.println("Shows: " + ((TextView) activity.findViewById(R.id.audio_text)).getText());
        } finally {
            // Stopping the server in finally frees the port even when a lookup above throws.
            portal.stop(0);
        }
    }
}
