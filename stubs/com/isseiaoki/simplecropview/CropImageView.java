/*
 * Stand-in for SimpleCropView 1.1.x's CropImageView (com.isseiaoki:simplecropview is not served
 * here). Written from this project's callers: an ImageView that shows its picture with a square
 * crop frame (drawn as a circle in CIRCLE_SQUARE mode) as large as the picture allows, which the
 * user drags into place; rotateImage turns the picture, and startCrop cuts the framed square out
 * of it (square in both modes) and writes it to the given Uri, off the main thread.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /**
     * Only two crop modes exist in this stub, whereas SimpleCropView's CropMode also has
     * fixed-ratio, free, custom and circle modes.
     */
    public enum CropMode {
        SQUARE, CIRCLE_SQUARE
    }

    /**
     * Only quarter turns either way exist here, whereas SimpleCropView's RotateDegrees also offers
     * 180 and 270 degree turns.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.SQUARE;
    /** Centre of the frame in picture pixels; NaN until the user moves it (then: the middle). */
    private float frameX = Float.NaN;
    private float frameY = Float.NaN;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        dim.setColor(0xAA000000);
        line.setColor(Color.WHITE);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        frameX = Float.NaN;
        frameY = Float.NaN;
    }

    public void rotateImage(RotateDegrees degrees) {
        Bitmap bitmap = picture();
        if (bitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
    }

    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        final Bitmap bitmap = picture();
        final RectF frame = bitmap == null ? null : frame(bitmap);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap cropped;
            try {
                cropped = Bitmap.createBitmap(bitmap, Math.round(frame.left), Math.round(frame.top),
                        Math.round(frame.width()), Math.round(frame.height()));
            } catch (RuntimeException e) {
                main.post(() -> {
                    cropCallback.onError();
                    saveCallback.onError();
                });
                return;
            }
            main.post(() -> cropCallback.onSuccess(cropped));
            try {
                save(cropped, saveUri);
                main.post(() -> saveCallback.onSuccess(saveUri));
            } catch (IOException | RuntimeException e) {
                main.post(saveCallback::onError);
            }
        }, "CropImageView").start();
    }

    private void save(Bitmap bitmap, Uri uri) throws IOException {
        String path = String.valueOf(uri.getPath()).toLowerCase();
        Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : path.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath())
                : getContext().getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(format, 90, out)) {
                throw new IOException("CropImageView: can't write " + uri);
            }
        }
    }

    /** The picture shown, as a bitmap in its own pixels. */
    private Bitmap picture() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The largest square inside the picture, around the frame centre, in picture pixels. */
    private RectF frame(Bitmap bitmap) {
        // The frame is always the largest square the picture holds, and the user can only move it;
        // in SimpleCropView the user can also resize the frame by dragging its corner handles.
        float side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float half = side / 2;
        frameX = Float.isNaN(frameX) ? bitmap.getWidth() / 2f
                : Math.max(half, Math.min(bitmap.getWidth() - half, frameX));
        frameY = Float.isNaN(frameY) ? bitmap.getHeight() / 2f
                : Math.max(half, Math.min(bitmap.getHeight() - half, frameY));
        return new RectF(frameX - half, frameY - half, frameX + half, frameY + half);
    }

    /** Maps picture pixels to this view's pixels. */
    private Matrix pictureToView(Bitmap bitmap) {
        Drawable drawable = getDrawable();
        Matrix matrix = new Matrix();
        matrix.setScale(drawable.getIntrinsicWidth() / (float) bitmap.getWidth(),
                drawable.getIntrinsicHeight() / (float) bitmap.getHeight());
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = picture();
        if (bitmap == null) {
            return;
        }
        RectF frame = frame(bitmap);
        pictureToView(bitmap).mapRect(frame);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            outside.addOval(frame, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawOval(frame, line);
        } else {
            outside.addRect(frame, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawRect(frame, line);
        }
    }

    /** A drag moves the frame over the picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap bitmap = picture();
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float scale = pictureToView(bitmap).mapRadius(1f);
                frame(bitmap);
                frameX += (event.getX() - lastX) / scale;
                frameY += (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }
}
