/*
 * Stand-in for xUtils 2's com.lidroid.xutils.BitmapUtils, which no registry here serves: it
 * fetches an image off the main thread, decodes it and sets it on the view on the main thread.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BitmapUtils(Context context) {
    }

    /** An empty uri clears the view; a failed fetch or decode leaves the view as it is. */
    public void display(final ImageView view, final String uri) {
        if (uri == null || uri.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        // Unlike xUtils, which caches bitmaps in memory and on disk, each call fetches anew.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(uri).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
