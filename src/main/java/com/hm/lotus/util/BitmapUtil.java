/*
 * Draws a view into a bitmap, and saves bitmaps as PNG files in a Lotus album under Pictures. From
 * Android 10 the image goes in through MediaStore with a relative path. Earlier versions write a
 * file into the public Pictures directory and then broadcast a media scan. Saving reports failure
 * as false rather than throwing.
 */
package com.hm.lotus.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 截图与保存到相册
 */

public class BitmapUtil {
    /**
     * Used both as the album folder and as the file name prefix, as in Lotus_ plus the current
     * milliseconds plus .png.
     */
    private static final String ALBUM = "Lotus";

    private BitmapUtil() {

    }

    /**
     * Draws the view as laid out now onto a bitmap of its size, over a white background.
     */
    public static Bitmap captureView(View view) {
        // createBitmap rejects a width or height of zero. A view not yet laid out therefore gives
        // a 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes first, so transparent parts of the view come out white in the saved
        // image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the Pictures/Lotus album. Returns false when it could not be
     * written.
     */
    public static boolean saveImageToGallery(Bitmap bitmap, Context context) {
        String fileName = ALBUM + "_" + System.currentTimeMillis() + ".png";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // RELATIVE_PATH exists only from Android 10, which is why this branch is limited to
            // it.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + ALBUM);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            boolean saved;
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A null stream and a false result from compress both count as failure. PNG is
                // lossless, so the quality value 100 has no effect.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
            if (!saved) {
                // Removes the entry inserted above, so a failed save leaves no empty image in the
                // gallery.
                resolver.delete(uri, null, null);
            }
            return saved;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM);
        // Returns false only when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Lets the gallery pick up the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
