package com.prilavio.app.tinnitus.utils;

import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one HTTP request off the main thread and hands the answer to a Handler.
 */
public class NetUtil {
    /** Message.what of a failed request, whatever what the caller asked for. */
    private static final int FAILURE = 2;

    /**
     * method 1 is POST, anything else GET. On HTTP 200 the handler gets what with the body as a
     * String in obj; on any failure it gets FAILURE.
     */
    public static void sendRequest(final Handler handler, final int what, final String url,
                                   RequestParams params, final int method) {
        // Each call starts a new thread. The result reaches the handler's own thread, so a
        // main-thread handler can touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading each give up after 10 s. The exception that follows
                    // ends in FAILURE.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod(method == 1 ? "POST" : "GET");
                    // Any status but 200, even another 2xx, fails without reading the body.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        handler.sendEmptyMessage(FAILURE);
                        return;
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    // The body is decoded as UTF-8 whatever charset the server declares.
                    handler.obtainMessage(what, body.toString("UTF-8")).sendToTarget();
                } catch (Exception e) {
                    handler.sendEmptyMessage(FAILURE);
                }
            }
        }).start();
    }
}
