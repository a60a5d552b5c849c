/*
 * Shows a full-screen dialog in which the user can rotate and crop an image file, and hands the
 * saved result back through a callback. The constructor builds one progress dialog that is reused
 * for every crop. showAlertFullDialog stores the file and callback and inflates the layout, then
 * init finds the views and loads the file, and setup applies the crop mode and connects one shared
 * click listener. Pressing done shows progress and starts a crop that saves into the cache
 * directory. The save callback hides progress, passes the saved file (or a resized copy of it) to
 * the caller, and closes the dialog.
 */
package com.pelleren.libs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.FileUtils;
import com.pelleren.libs.utils.OutputMediaFile;
import com.pelleren.libs.v2.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class CropDialog {
    private Activity mActivity;
    private File file;

    private View dialogView;
    Dialog dialog;
    /**
     * flag and cancel both default to false, which makes the dialog non-cancelable until something
     * assigns them.
     */
    private boolean flag;
    private boolean cancel;

    private CropImageView cropImageView;
    /**
     * SQUARE is only a default, because the constructor always replaces it with the caller's mode.
     */
    private CropImageView.CropMode mode = CropImageView.CropMode.SQUARE;
    private ImageButton btnDone, btnClose;
    private ImageButton btnRotateLeft, btnRotateRight;

    private Dialog progress;

    /**
     * Assigned in showAlertFullDialog and called from mSaveCallback, so a crop must never start
     * before that method has run.
     */
    private InterfaceCropCallback callback;

    public interface InterfaceCropCallback {
        void onSuccess(File file);

        void onFailure();
    }

    /**
     * The progress dialog is built here once so that every crop reuses the same instance.
     */
    public CropDialog(Activity mActivity,CropImageView.CropMode mode) {
        this.mActivity = mActivity;
        this.mode = mode;
        this.progress = DialogUtils.getDialogProgress(mActivity);
    }

    /**
     * Each call builds a new Dialog and replaces file and callback, so later crops report to the
     * most recent caller.
     */
    public void showAlertFullDialog(File file,InterfaceCropCallback callback) {
        this.file = file;
        this.callback = callback;

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_crop, null, false);

        dialog.setContentView(dialogView);

        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        // init has to run before setup, because setup uses the views that init looks up.
        init();
        setup(); // Setup components


        // The window attributes are changed after setContentView so that the dialog fills the
        // screen in both directions.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    private void init() {
        cropImageView = (CropImageView) dialogView.findViewById(R.id.cropImageView);
        btnDone = (ImageButton) dialogView.findViewById(R.id.btn_done);
        btnClose = (ImageButton) dialogView.findViewById(R.id.btn_close);
        btnRotateLeft = (ImageButton) dialogView.findViewById(R.id.btn_rotate_left);
        btnRotateRight = (ImageButton) dialogView.findViewById(R.id.btn_rotate_right);

        // Picasso loads the file into the crop view, so the image can appear after the dialog is
        // already visible.
        Picasso.with(mActivity).load(file).into(cropImageView);
    }

    private void setup() {
        cropImageView.setCropMode(mode);

        btnDone.setOnClickListener(btnListener);
        btnClose.setOnClickListener(btnListener);
        btnRotateLeft.setOnClickListener(btnListener);
        btnRotateRight.setOnClickListener(btnListener);
    }

    /**
     * One listener serves all four buttons and works out which one was pressed by comparing view
     * identity.
     */
    private final View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnDone) {
                showProgress();
                // The crop result is handled through mSaveCallback once the file has been written,
                // not through mCropCallback.
                cropImageView.startCrop(createSaveUri(), mCropCallback, mSaveCallback);
            } else if (v == btnRotateLeft) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            } else if (v == btnRotateRight) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            } else if (v == btnClose) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Both methods are empty on purpose, because success and failure are reported only once the
     * save finishes.
     */
    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
        }

        @Override
        public void onError() {
        }
    };

    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            dismissProgress();
            // The saved URI is resolved to a path; for example, a media type of "image/jpeg"
            // contains "image", so BitmapUtils.resizeImage is given that path with 640, and any
            // other type returns the saved file unchanged.
            if (FileUtils.getMediaType(new File(OutputMediaFile.getRealPathFromURI(outputUri, mActivity))).contains("image")) {
                File file = new File(OutputMediaFile.getRealPathFromURI(outputUri, mActivity));
                File resize = BitmapUtils.resizeImage(file.toString(), file.getName(), 640);
                callback.onSuccess(resize);
            } else {
                callback.onSuccess(new File(OutputMediaFile.getRealPathFromURI(outputUri, mActivity)));
            }

            // The dialog closes only on success, while onError leaves it open after reporting
            // failure.
            dialog.dismiss();
        }

        @Override
        public void onError() {
            dismissProgress();
            callback.onFailure();
        }
    };

    /**
     * 出力先のURI
     */
    private Uri createSaveUri() {
        // The output keeps the source file's name inside the cache directory, so photo.jpg becomes
        // cacheDir/photo.jpg, and crops of files with the same name share one path.
        Uri uri = Uri.fromFile(new File(mActivity.getCacheDir(), file.getName()));
        return uri;
    }

    private void showProgress() {
        progress.show();
    }

    private void dismissProgress() {
        progress.dismiss();
    }
}
