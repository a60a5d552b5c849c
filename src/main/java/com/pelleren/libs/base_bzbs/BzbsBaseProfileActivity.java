/*
 * Base activity that sends profile service requests and image-pick, camera and scan actions
 * through two presenters, and hands each outcome to caller-supplied listeners. initialBase must
 * run before setupBase, because setupBase attaches view adapters to the presenters it creates;
 * both must run before any call* or action* method. The action flag marks that the next
 * onActivityResult belongs to the action presenter. It survives instance-state saving. Each
 * profile callback slot holds a single pending listener that is cleared after its result.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Intent;
import android.os.Bundle;

import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.profile.ProfileMVP;
import com.pelleren.libs.kt_lang.profile.ProfilePresenter;
import com.pelleren.libs.listener.ActionImageListener;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.OnProfileCallback;
import com.pelleren.libs.listener.OnProfileCountCartCallback;
import com.pelleren.libs.listener.OnProfilePointCallback;
import com.pelleren.libs.listener.ScannerListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class BzbsBaseProfileActivity extends BzbsBase {
    private ProfileMVP.Presenter profilePresenter;
    private ChatMVP.ActionPresenter actionPresenter;
    private ChatMVP.ActionType actionType = ChatMVP.ActionType.NONE;
    private ScannerListener scannerListener;
    OnActionCallbackListener onActionCallbackListener;
    ActionImageListener actionImageListener;
    /**
     * True from the moment an action is launched until its activity result arrives. It decides
     * whether onActivityResult goes to the action presenter or to onResultCallbackListener.
     */
    private boolean action;
    /**
     * When true, a picked or captured image goes through CropDialog before delivery. Every action
     * result resets it to false.
     */
    private boolean crop;
    /**
     * Kept between calls and never reset, so a later crop request without a mode reuses the last
     * one. If it is null when cropping starts, it becomes CIRCLE_SQUARE.
     */
    private CropImageView.CropMode cropMode;
    /**
     * Each of these three slots tracks only one pending request. A second call of the same kind
     * replaces the listener, and the first response to arrive then goes to the newer listener.
     */
    private OnProfileCountCartCallback onProfileCountCartCallback;
    private OnProfilePointCallback onProfilePointCallback;
    private OnProfileCallback onProfileCallback;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the routing flag if the activity is recreated while the picker, camera or scanner
        // is open. Otherwise the returning result would go to the generic listener.
        outState.putBoolean("action", action);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            action = savedInstanceState.getBoolean("action", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared before delegating, so a later unrelated result, such as one from
        // another startActivityForResult, goes to onResultCallbackListener instead.
        if (action) {
            action = false;
            actionPresenter.onActivityResult(this, requestCode, resultCode, data);
        } else {
            // This is the listener set through setOnResultCallbackListener. Results are dropped
            // when it is null.
            if (onResultCallbackListener != null)
                onResultCallbackListener.onResult(requestCode, resultCode, data);
        }
    }

    protected void initialBase() {
        // The presenters are created here and wired in setupBase. Calling setupBase first would
        // dereference null presenters.
        actionPresenter = new ChatActionPresenter(getApplication());
        actionPresenter.init(this);
        profilePresenter = new ProfilePresenter(this);
    }

    protected void setupBase() {
        // Adapter that turns each presenter outcome into one call on the matching pending listener
        // and then clears that slot. This makes every request answer at most once.
        profilePresenter.initView(new ProfileMVP.View() {
            @Override
            public void successMyCountCart(@NotNull ResponseModel result, @NotNull AddCartModel data) {
                if (onProfileCountCartCallback != null)
                    onProfileCountCartCallback.result(true, result, data);
                onProfileCountCartCallback = null;
            }

            @Override
            public void failureMyCountCart(@NotNull ResponseModel result) {
                if (onProfileCountCartCallback != null)
                    onProfileCountCartCallback.result(false, result, null);
                onProfileCountCartCallback = null;
            }

            @Override
            public void successMyPoint(@NotNull ResponseModel result, @NotNull PointModel data) {
                if (onProfilePointCallback != null)
                    onProfilePointCallback.result(true, result, data);
                onProfilePointCallback = null;
            }

            @Override
            public void failureMyPoint(@NotNull ResponseModel result) {
                if (onProfilePointCallback != null)
                    onProfilePointCallback.result(false, result, null);
                onProfilePointCallback = null;
            }

            @Override
            public void successProfile(@NotNull ResponseModel result, @NotNull ProfileModel data) {
                if (onProfileCallback != null)
                    onProfileCallback.result(true, result, data);
                onProfileCallback = null;
            }

            @Override
            public void failureProfile(@NotNull ResponseModel result) {
                if (onProfileCallback != null)
                    onProfileCallback.result(false, result, null);
                onProfileCallback = null;
            }

            // A missing connection is reported only as a failed profile result, carrying a
            // NoConnection ResponseModel with an empty message.
            @Override
            public void alertInternet() {
                if (onProfileCallback != null)
                    onProfileCallback.result(false, new ResponseModel(ResponseModel.Type.NoConnection, null, ""), null);
                onProfileCallback = null;
            }

            // Progress events do not clear the slot, so the later success or failure still reaches
            // the same listener.
            @Override
            public void showProgress() {
                if (onProfileCallback != null)
                    onProfileCallback.showProgress();
            }

            @Override
            public void hideProgress() {
                if (onProfileCallback != null)
                    onProfileCallback.hideProgress();
            }
        });
        actionPresenter.initView((type, success, result) -> {
            // Crop path: the image listener and the action listener are notified from the dialog
            // callback. That can happen after crop has already been reset below.
            if (crop) {
                if (result != null && result.getSource() != null) {
                    if (cropMode == null) {
                        cropMode = CropImageView.CropMode.CIRCLE_SQUARE;
                    }
                    // The dialog crops the returned file with the chosen mode and reports the
                    // cropped file asynchronously.
                    new CropDialog(BzbsBaseProfileActivity.this, cropMode)
                            .showAlertFullDialog(new File(result.getSource()), new CropDialog.InterfaceCropCallback() {
                                @Override
                                public void onSuccess(File imageFile) {
                                    // A null cropped file notifies nobody and leaves
                                    // actionImageListener set, so it may fire on a later action.
                                    if (imageFile == null) return;
                                    if (actionImageListener != null) {
                                        actionImageListener.result(true, imageFile.toString());
                                        actionImageListener = null;
                                    } else if (onActionCallbackListener != null) {
                                        onActionCallbackListener.result(type, imageFile.toString());
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    if (actionImageListener != null) {
                                        actionImageListener.result(false, null);
                                    }
                                    actionImageListener = null;
                                }
                            });
                } else {
                    // A missing result or source in crop mode counts as failure. For example, a
                    // cancelled pick gives result(false, null).
                    if (actionImageListener != null) {
                        actionImageListener.result(false, null);
                    }
                    actionImageListener = null;
                }
            } else {
                if (actionImageListener != null) {
                    // Success means a non-null source. For example, a result whose source is
                    // "/x.jpg" gives result(true, "/x.jpg"), and a null result gives result(false,
                    // null).
                    actionImageListener.result(result != null && result.getSource() != null, result != null ? result.getSource() : null);
                    actionImageListener = null;
                }
                if (result != null) {
                    if (type == ChatMVP.ActionType.Scan) {
                        // The scanner listener is not cleared after use, so it also receives later
                        // scans started with actionScan().
                        if (scannerListener != null) {
                            if (result.getSource() == null) {
                                scannerListener.result(false, null);
                            } else {
                                scannerListener.result(true, result.getSource());
                            }
                        }
                    }
                    // Without cropping, this listener receives every non-null result, even when
                    // the one-shot image listener was notified too.
                    if (onActionCallbackListener != null) {
                        onActionCallbackListener.result(type, result.getSource());
                    }
                }
            }
            // Reset after every action result, whether or not cropping happened, so the next plain
            // action is not cropped.
            crop = false;
        });
    }

    public void callProfileCountCart(String memberId,String token,OnProfileCountCartCallback onProfileCountCartCallback){
        // The listener is stored before the request starts, so the presenter's response finds it.
        this.onProfileCountCartCallback = onProfileCountCartCallback;
        profilePresenter.callServiceMyCountCart(memberId, token);
    }

    public void callProfilePoint(String memberId,String token,OnProfilePointCallback onProfilePointCallback){
        this.onProfilePointCallback = onProfilePointCallback;
        profilePresenter.callServiceMyPoint(memberId, token);
    }

    public void callProfile(String memberId,String token,OnProfileCallback onProfileCallback){
        this.onProfileCallback = onProfileCallback;
        profilePresenter.callServiceProfile(memberId, token);
    }

    public void actionPickImage() {
        actionType = ChatMVP.ActionType.PickImage;
        // The flag is set before launching, so the returning activity result reaches the action
        // presenter.
        action = true;
        actionPresenter.pickImage(this);
    }

    public void actionCaptureImage() {
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        actionPresenter.openCamera(this);
    }

    /**
     * The listener receives the captured image once. Without cropping, results also go to
     * onActionCallbackListener.
     */
    public void actionCaptureImage(ActionImageListener listener) {
        actionImageListener = listener;
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        actionPresenter.openCamera(this);
    }

    /**
     * Uses whatever cropMode is stored, falling back to CIRCLE_SQUARE only if none was ever set.
     */
    public void actionPickImageWithCrop() {
        actionType = ChatMVP.ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    public void actionPickImageWithCrop(CropImageView.CropMode cropMode) {
        // The mode stays stored for later crop calls that don't pass one.
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    public void actionPickImageWithCrop(ActionImageListener listener, CropImageView.CropMode cropMode) {
        // Its result comes only through the crop dialog, or as a failure when nothing was picked.
        this.actionImageListener = listener;
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    public void actionCaptureImageWithCrop() {
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(ActionImageListener listener, CropImageView.CropMode cropMode) {
        // Same flow as the picking variant, but the image comes from the camera.
        this.actionImageListener = listener;
        this.cropMode = cropMode;
        actionType = ChatMVP.ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionScan() {
        // No listener is set here. A scanner listener left from an earlier actionScan(listener)
        // still receives the result.
        actionType = ChatMVP.ActionType.Scan;
        action = true;
        actionPresenter.scan(this);
    }

    public void actionScan(ScannerListener listener) {
        // Replaces any earlier scanner listener. It stays set after the scan completes.
        this.scannerListener = listener;
        actionType = ChatMVP.ActionType.Scan;
        action = true;
        actionPresenter.scan(this);
    }

    public void setOnResultCallbackListener(onActivityResultCallback callback) {
        // Receives only activity results that arrive while no action is pending.
        this.onResultCallbackListener = callback;
    }

    public void setActionCallbackListener(OnActionCallbackListener callback) {
        // Receives outcomes of every action type, and cropped paths when no image listener is
        // waiting.
        this.onActionCallbackListener = callback;
    }
}
