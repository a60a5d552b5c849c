package com.pelleren.libs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers: scaling a picture down so its longer side is at most a given size (written as
 * JPEG), and showing an icon gray or in its own colours.
 */
public class BitmapUtils {

    /** Writes the scaled copy into the temporary folder under the given name. */
    public static File resizeImage(String path, String name, int size) {
        return write(scale(BitmapFactory.decodeFile(path), size), new File(System.getProperty("java.io.tmpdir"), name));
    }

    /** Like resizeImage, and turns the picture upright as its EXIF orientation says. */
    public static File resizeImageRotate(String path, String name, int size) {
        Bitmap bitmap = scale(BitmapFactory.decodeFile(path), size);
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null && degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return write(bitmap, new File(System.getProperty("java.io.tmpdir"), name));
    }

    /** Writes the scaled copy to dirPath/fileName, which may be the picture itself. */
    public static File resizeImageToPath(String path, int size, String dirPath, String fileName) {
        return write(scale(BitmapFactory.decodeFile(path), size), new File(dirPath, fileName));
    }

    public static void setGrayColor(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void setDefaultColor(ImageView imageView) {
        imageView.clearColorFilter();
    }

    private static Bitmap scale(Bitmap bitmap, int size) {
        if (bitmap == null) return null;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= size) return bitmap;
        float ratio = (float) size / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }

    /** A picture that cannot be read gives null. */
    private static File write(Bitmap bitmap, File file) {
        if (bitmap == null) return null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
