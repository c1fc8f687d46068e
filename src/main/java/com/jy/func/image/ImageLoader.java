/*
 * Starts one background thread per display call to download and decode the image. It then posts
 * the bitmap to a handler on the main looper, which sets it on the view.
 */
package com.jy.func.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches images off the main thread and sets them on their views on the main thread. A null or
 * failing URL leaves the view as it is.
 */
public final class ImageLoader {
    private final Handler mainHandler;

    public ImageLoader(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void display(final String url, final ImageView view) {
        if (url == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                if (bitmap == null) {
                    return;
                }
                // The view is only touched inside this posted runnable, because Android views must
                // be changed on the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    private static Bitmap fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream gives null for bytes that are not an image, which display treats the
            // same as a failed fetch.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
