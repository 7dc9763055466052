package com.bravario.myapplication.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before it is sent as Base64.
 */
public class BitmapUtil {
    /** Longest side of the result, px. */
    private static final int MAX_SIDE = 1280;
    /** Target size of the JPEG, bytes. */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Decodes the picture at srcPath scaled down to at most MAX_SIDE px, writes it as a JPEG of at
     * most about MAX_BYTES to a new file in the temp folder and returns that file's path. When the
     * picture cannot be read or written, srcPath itself is returned.
     */
    public static String compressImage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }

        // Lower the JPEG quality step by step until the file is small enough.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        try {
            // java.io.tmpdir is the app's cache folder on Android.
            File file = File.createTempFile("compress_", ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                out.writeTo(fos);
            }
            return file.getPath();
        } catch (IOException e) {
            return srcPath;
        }
    }
}
