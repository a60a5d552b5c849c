/*
 * Base activity that wires two presenters to caller-supplied callbacks: a chat presenter for code
 * requests, review lists and posts, and an action presenter for picking, capturing, cropping and
 * scanning images. The call order is setupAppId, then initialBase, then setupBase, because
 * initialBase hands the app id to both presenters and setupBase registers views on the presenters
 * it creates. Each action method sets the action flag and starts the presenter's flow. The next
 * onActivityResult is then sent to the action presenter, which answers through the view lambda in
 * setupBase. The chat view stores or merges reviews in mReviews before passing them to the pending
 * callback.
 */
package com.pelleren.libs.base_bzbs;

import android.content.Intent;

import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP.ActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP.ActionType;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP.Presenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP.View;
import com.pelleren.libs.kt_lang.card.create_card.ChatPresenter;
import com.pelleren.libs.kt_lang.utils.FilterReviewUtils;
import com.pelleren.libs.listener.ActionImageListener;
import com.pelleren.libs.listener.ChatPostType;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.OnGetCodeCallback;
import com.pelleren.libs.listener.OnLoadReviewCallback;
import com.pelleren.libs.listener.OnPostCallback;
import com.pelleren.libs.listener.ScannerListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.chat.RequestHelpCodeModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class BzbsBaseRequestHelpActivity extends BzbsBase {

    /**
     * Kept across actions, unlike actionImageListener, so it gets a result for every action that
     * yields a uri, and for every successful crop that has no image listener set.
     */
    OnActionCallbackListener onActionCallbackListener;
    /**
     * One-shot listener: every path in the action view sets it to null after (or in place of)
     * calling it.
     */
    ActionImageListener actionImageListener;
    private Presenter presenter;
    private ActionPresenter actionPresenter;
    private ScannerListener scannerListener;

    //check has to do action
    private boolean action = false;
    /**
     * Makes the action view open a crop dialog on the returned image, and is reset to false at the
     * end of that view callback.
     */
    private boolean crop = false;

    /**
     * Reviews held across loads and posts, and passed to the review and post callbacks.
     */
    private ArrayList<ReviewModel> mReviews = new ArrayList<>();

    private String deviceAppId;
    private OnGetCodeCallback onGetCodeCallback;
    /**
     * Chooses how successChatReviewList merges new reviews into mReviews.
     */
    private LoadingType.enumLoading loadingType = LoadingType.enumLoading.None;
    ActionType actionType = ActionType.NONE;
    ChatPostType chatPostType = ChatPostType.NONE;
    private OnLoadReviewCallback onLoadReviewCallback;
    private OnPostCallback onPostCallback;
    /**
     * Crop shape; when null at crop time the view fills in CIRCLE_SQUARE, which then stays for
     * later crops.
     */
    private CropImageView.CropMode cropMode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared before forwarding, so a later result that no action started reaches
        // onResultCallbackListener.
        if (action) {
            action = false;
            actionPresenter.onActivityResult(this, requestCode, resultCode, data);
        } else if (onResultCallbackListener != null) {
            onResultCallbackListener.onResult(requestCode, resultCode, data);
        }
    }

    protected void initialBase() {
        // Both presenters are built here with deviceAppId; if setupAppId was not called first, the
        // field's default null is passed on.
        presenter = new ChatPresenter(this);

        presenter.disableProgress();

        presenter.deviceAppId(deviceAppId);

        actionPresenter = new ChatActionPresenter(getApplication());
        actionPresenter.init(this);
        actionPresenter.deviceAppId(deviceAppId);
    }

    protected void setupBase() {

        presenter.initView(new View() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void alertInternet() {

            }

            @Override
            public void successChatCode(@NotNull ResponseModel response, @NotNull RequestHelpCodeModel code) {
                if (onGetCodeCallback != null)
                    onGetCodeCallback.result(true, code.getCode());
            }

            @Override
            public void failureChatCode(@NotNull ResponseModel response) {
                if (onGetCodeCallback != null)
                    onGetCodeCallback.result(false, null);
            }

            @Override
            public void successChatReviewList(@NotNull ResponseModel response, @NotNull ArrayList<ReviewModel> reviewModels) {
                // LoadMore appends the page and then filters the whole list; Refresh replaces the
                // list without filtering; any other loading type leaves mReviews as it was, and
                // the callback still gets it.
                switch (loadingType) {
                    case LoadMore:
                        mReviews.addAll(reviewModels);
                        mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);
                        break;
                    case Refresh:
                        mReviews = reviewModels;
                        break;
                }

                if (onLoadReviewCallback != null)
                    onLoadReviewCallback.result(loadingType, true, mReviews);

                // The review callback is one-shot: it is dropped after either outcome, so a later
                // response with no new callback reports to no one.
                onLoadReviewCallback = null;
            }

            @Override
            public void failureChatReviewList(@NotNull ResponseModel response) {
                if (onLoadReviewCallback != null)
                    onLoadReviewCallback.result(loadingType, false, mReviews);

                onLoadReviewCallback = null;
            }

            @Override
            public void successPost(@NotNull ResponseModel response, @NotNull ReviewModel reviewModel) {
                // A posted review is appended and the list is refiltered, so the callback sees the
                // full list and not just the new item.
                mReviews.add(reviewModel);
                mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);

                if (onPostCallback != null)
                    onPostCallback.result(true, response, mReviews);

                onPostCallback = null;
            }

            @Override
            public void failurePost(@NotNull ResponseModel response) {
                if (onPostCallback != null)
                    onPostCallback.result(false, response, null);

                onPostCallback = null;
            }

            @Override
            public void progressPost(long current, long total, float progress) {

            }

            @Override
            public void successLike(@NotNull ResponseModel response, @NotNull BuzzeBeesPointModel buzzeBeesPoint) {

            }

            @Override
            public void failureLike(@NotNull ResponseModel response) {

            }

            @Override
            public void successUnLike(@NotNull ResponseModel response, @NotNull BuzzeBeesPointModel buzzeBeesPoint) {

            }

            @Override
            public void failureReplyByUserNotification(@NotNull ResponseModel response) {

            }

            @Override
            public void successReplyByUserNotification(@NotNull ResponseModel response, @NotNull ReviewModel reviewModel) {

            }

        });

        actionPresenter.initView((type, flag, uri) -> {
            // With crop set, a missing uri or source fails the image listener at once; otherwise
            // the crop dialog decides the outcome later, while crop is still cleared when this
            // lambda returns.
            if (crop) {
                if (uri != null && uri.getSource() != null) {
                    if (cropMode == null)
                        cropMode = CropImageView.CropMode.CIRCLE_SQUARE;
                    new CropDialog(this, cropMode).showAlertFullDialog(new File(uri.getSource()), new CropDialog.InterfaceCropCallback() {
                        @Override
                        public void onSuccess(File file) {
                            if (file == null)
                                return;

                            // The image listener takes priority: when one is set,
                            // onActionCallbackListener gets nothing for this cropped file.
                            if (actionImageListener != null) {
                                actionImageListener.result(true, file.toString());
                                actionImageListener = null;
                            } else if (onActionCallbackListener != null) {
                                onActionCallbackListener.result(type, file.toString());
                            }
                        }

                        @Override
                        public void onFailure() {
                            if (actionImageListener != null)
                                actionImageListener.result(false, null);

                            actionImageListener = null;
                        }
                    });
                } else {
                    if (actionImageListener != null)
                        actionImageListener.result(false, null);

                    actionImageListener = null;
                }
            } else {
                if (actionImageListener != null) {
                    // Success means a uri with a non-null source; for example a uri whose source
                    // is null gives (false, null), and no uri also gives (false, null).
                    actionImageListener.result(uri != null && uri.getSource() != null, uri != null ? uri.getSource() : null);
                    actionImageListener = null;
                }
                if (uri != null) {
                    // Only Scan results reach scannerListener, which is not cleared and so also
                    // serves later scans. For example, after actionScan(listener) with source "x",
                    // the listener gets (true, "x") and then onActionCallbackListener gets (Scan,
                    // "x").
                    if (type == ActionType.Scan && scannerListener != null) {
                        if (uri.getSource() == null)
                            scannerListener.result(false, null);
                        else
                            scannerListener.result(true, uri.getSource());
                    }

                    // Runs even when the source is null, so this listener may receive a null path.
                    if (onActionCallbackListener != null)
                        onActionCallbackListener.result(type, uri.getSource());
                }
            }
            crop = false;
        });

    }

    /**
     * Call this before initialBase, which reads deviceAppId when it builds the presenters.
     */
    protected void setupAppId(String deviceId) {
        deviceAppId = deviceId;
    }

    public void actionPickImage() {
        actionType = ActionType.PickImage;
        action = true;
        // Without crop, the result goes to onActionCallbackListener and to any image listener set
        // by an earlier call, since this overload does not replace it.
        actionPresenter.pickImage(this);
    }

    public void actionCaptureImage() {
        actionType = ActionType.Camera;
        action = true;
        actionPresenter.openCamera(this);
    }

    /**
     * The given listener gets (success, path) once from the action view and is then cleared.
     */
    public void actionCaptureImage(ActionImageListener actionImageListener) {
        this.actionImageListener = actionImageListener;
        actionType = ActionType.Camera;
        action = true;
        actionPresenter.openCamera(this);
    }

    public void actionPickImageWithCrop() {
        actionType = ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    public void actionPickImageWithCrop(CropImageView.CropMode cropMode) {
        // The mode is kept in the field and applies to later crops that do not pass their own.
        this.cropMode = cropMode;
        actionType = ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    /**
     * The listener hears only the cropped file, or a failure if no image came back or the crop
     * failed.
     */
    public void actionPickImageWithCrop(ActionImageListener actionImageListener, CropImageView.CropMode cropMode) {
        this.actionImageListener = actionImageListener;
        this.cropMode = cropMode;
        actionType = ActionType.PickImage;
        action = true;
        crop = true;
        actionPresenter.pickImage(this);
    }

    public void actionCaptureImageWithCrop() {
        actionType = ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(CropImageView.CropMode cropMode) {
        this.cropMode = cropMode;
        actionType = ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionCaptureImageWithCrop(ActionImageListener actionImageListener, CropImageView.CropMode cropMode) {
        this.actionImageListener = actionImageListener;
        this.cropMode = cropMode;
        actionType = ActionType.Camera;
        action = true;
        crop = true;
        actionPresenter.openCamera(this);
    }

    public void actionScan() {
        actionType = ActionType.Scan;
        action = true;
        actionPresenter.scan(this);
    }

    /**
     * The scanner listener stays set after the result, unlike actionImageListener.
     */
    public void actionScan(ScannerListener scannerListener) {
        this.scannerListener = scannerListener;
        actionType = ActionType.Scan;
        action = true;
        actionPresenter.scan(this);
    }
    //================= Call API ====================

    public void getCode(String username, String tel, String email, OnGetCodeCallback onGetCodeCallback) {
        this.onGetCodeCallback = onGetCodeCallback;
        presenter.callServiceCode(username, tel, email);
    }

    /**
     * This listener gets only the activity results that no action started.
     */
    protected void setOnResultCallbackListener(onActivityResultCallback onResultCallbackListener) {
        this.onResultCallbackListener = onResultCallbackListener;
    }

    /**
     * The listener stays in place until replaced and hears every later action, not just the next.
     */
    protected void setActionCallbackListener(OnActionCallbackListener onActionCallbackListener) {
        this.onActionCallbackListener = onActionCallbackListener;
    }
}
