/*
 * Decodes bitmaps from the APK's assets and wraps them as drawables tied to the app's resources.
 * loadNinePatchDrawable keeps nine-patch stretching when the decoded bitmap carries its chunk.
 */
package com.jy.func.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads drawables from the APK's assets/ folder; a missing asset gives null.
 */
public final class AssetReader {
    private AssetReader() {
    }

    public static Drawable loadDrawable(Context context, String name) {
        Bitmap bitmap = loadBitmap(context, name);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** A NinePatchDrawable when the bitmap carries a nine-patch chunk, else a plain one. */
    public static Drawable loadNinePatchDrawable(Context context, String name) {
        Bitmap bitmap = loadBitmap(context, name);
        if (bitmap == null) {
            return null;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        // A bitmap with no chunk, or a chunk that fails the check, falls back to a plain drawable
        // that scales as a whole. The empty Rect means no extra padding.
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), name);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap loadBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // decodeStream returns null for data it cannot decode, so a null from the loaders also
            // covers a corrupt asset. The stream is closed on every path.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
