/*
 * Fragment base that connects a chat/review presenter and an image-action presenter to callbacks
 * supplied by a subclass or caller. Load methods record the current target (campaign, module,
 * reply thread) and reset the shared mReviews list. Presenter events then rebuild or extend that
 * list and hand it to whichever callback is stored at the time. Posts first insert a placeholder
 * entry marked not real, then merge the server's review when it arrives. The expected call order
 * is setupAppId, then initialBase, then setupBase, and only then any load, post or image action.
 */
package com.pelleren.libs.base_bzbs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelleren.libs.dialog.CropDialog;
import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.kt_lang.card.create_card.ChatPresenter;
import com.pelleren.libs.kt_lang.utils.FilterReviewUtils;
import com.pelleren.libs.listener.ActionImageListener;
import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.OnGetCodeCallback;
import com.pelleren.libs.listener.OnLoadReviewCallback;
import com.pelleren.libs.listener.OnPointCallback;
import com.pelleren.libs.listener.OnPostCallback;
import com.pelleren.libs.listener.ScannerListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.chat.RequestHelpCodeModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Each listener field holds only the most recent caller's callback. A new request of the same kind
 * replaces it, so overlapping requests deliver their results to the latest caller only.
 */
public class BzbsBaseRequestHelpFragment extends BzbsBaseFragment {

    /**
     * Stays null until the first crop result, which then sets it to CIRCLE_SQUARE.
     */
    private CropImageView.CropMode cropMode;
    /**
     * Set by every post call and read twice: when the placeholder is inserted and when the
     * confirmed review is merged. Both therefore go to the front, or both to the end.
     */
    private boolean orderPostToTop;
    private Activity mActivity;
    /**
     * buzzKey, module and rowkey remember the last loaded thread. Reloading the same thread can
     * then reuse reviewHeader, and loadMore can repeat the same target.
     */
    private String buzzKey;
    private String tokenBzbs;
    private String module;
    private String rowkey;
    private String baseBzbsUrl;
    private String userId;
    private boolean crop;
    ActionImageListener actionImageListener;
    private String deviceAppId;
    private String campaignId;
    /**
     * Parent post of a reply thread. After a Refresh it is placed at index 0 of mReviews, and it
     * is cleared whenever the load target changes.
     */
    private ReviewModel reviewHeader;
    OnActionCallbackListener onActionCallbackListener;
    /**
     * Each load method sets this before calling the service. successChatReviewList reads it to
     * decide whether to replace the list or append to it.
     */
    private LoadingType.enumLoading loadingType = LoadingType.enumLoading.None;
    private ArrayList<ReviewModel> mReviews = new ArrayList<>();
    private OnLoadReviewCallback onLoadReviewCallback;
    private OnPostCallback onPostCallback;
    private OnPointCallback onPointCallback;
    private OnGetCodeCallback onGetCodeCallback;
    private ScannerListener scannerListener;
    /**
     * Set to true only by loadRequestHelpModule and never reset here. Once it is true, loadMore
     * without a campaignId keeps using the module request-help call.
     */
    private boolean isModule = false;
    private ChatMVP.Presenter presenter;
    private final static String ACTION = "action";
    /**
     * True from launching the picker or camera until its result arrives. It decides which listener
     * receives onActivityResult.
     */
    private boolean action;
    private ChatMVP.ActionPresenter actionPresenter;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment.
     */
    public BzbsBaseRequestHelpFragment() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag means an image result that arrives after the activity is recreated still
        // goes to actionPresenter.
        outState.putBoolean(ACTION, action);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is null on first creation, so action keeps its default of false.
        if (savedInstanceState != null) {
            action = savedInstanceState.getBoolean(ACTION, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (action) {
            // The flag is cleared before dispatching, so later results for unrelated requests fall
            // through to the inherited onResultCallbackListener.
            action = false;
            actionPresenter.onActivityResult(mActivity, requestCode, resultCode, data);
        } else {
            if (onResultCallbackListener != null) {
                onResultCallbackListener.onResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Both presenters are bound to the activity here. setupAppId must run first because
     * deviceAppId is copied into the presenters now; setupBase must run after because it attaches
     * views to these instances.
     */
    protected void initialBase(Application application, Activity activity) {
        this.mActivity = activity;
        presenter = new ChatPresenter(activity);
        presenter.deviceAppId(deviceAppId);
        presenter.disableProgress();

        actionPresenter = new ChatActionPresenter(application);
        actionPresenter.init(activity);
        actionPresenter.deviceAppId(deviceAppId);

    }

    protected void setupAppId(String deviceId) {
        this.deviceAppId = deviceId;
    }

    /**
     * Routes each presenter event to the matching stored callback. Point and post callbacks are
     * nulled after one delivery, so each request gets at most one answer.
     */
    protected void setupBase() {
        presenter.initView(new ChatMVP.View() {
            @Override
            public void alertInternet() {
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.hideProgress();
                }
                // The load callback is dropped, so any list result that arrives later for that
                // load is not delivered.
                onLoadReviewCallback = null;
            }

            @Override
            public void failureChatCode(@NotNull ResponseModel response) {
                if (onGetCodeCallback != null) {
                    onGetCodeCallback.result(false, null);
                }
            }

            @Override
            public void failureChatReviewList(@NotNull ResponseModel response) {
                // On failure the current list is returned unchanged with a false flag, so the
                // caller can keep showing what it had.
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.result(loadingType, false, mReviews);
                }
            }

            @Override
            public void failurePost(@NotNull ResponseModel response) {
                if (onPostCallback != null) {
                    onPostCallback.result(false, response, null);
                }
                // Clearing the callback stops a later post result from reaching this caller. The
                // placeholder added for the failed post is left in mReviews.
                onPostCallback = null;
            }

            @Override
            public void failureLike(@NotNull ResponseModel response) {
                if (onPointCallback != null) {
                    // An empty point model is passed instead of null, so receivers can read it on
                    // failure too.
                    onPointCallback.result(false, response, new BuzzeBeesPointModel());
                }
                onPointCallback = null;
            }

            @Override
            public void failureReplyByUserNotification(@NotNull ResponseModel response) {

            }

            @Override
            public void hideProgress() {
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.hideProgress();
                }
                // Like alertInternet, this drops onLoadReviewCallback. A list result arriving
                // after this point is therefore not delivered.
                onLoadReviewCallback = null;
            }

            @Override
            public void progressPost(long total, long progress, float percent) {

            }

            @Override
            public void showProgress() {
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.showProgress();
                }
            }

            @Override
            public void successChatCode(@NotNull ResponseModel response, @NotNull RequestHelpCodeModel data) {
                if (onGetCodeCallback != null) {
                    onGetCodeCallback.result(true, data.getCode());
                }
            }

            @Override
            public void successChatReviewList(@NotNull ResponseModel response, @NotNull ArrayList<ReviewModel> data) {
                // For Refresh with header H and data [A, B], the list becomes [H, A, B]; without a
                // header it is the server list itself. For LoadMore the data is appended and the
                // list filtered. Any other type leaves the list as it is but still reports it.
                switch (loadingType) {
                    case Refresh: {
                        if (reviewHeader == null) {
                            mReviews = data;
                        } else {
                            mReviews = new ArrayList<>();
                            mReviews.add(reviewHeader);
                            mReviews.addAll(data);
                        }
                    }
                    break;
                    case LoadMore: {
                        mReviews.addAll(data);
                        mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);
                    }
                    break;
                    default:
                }
                if (onLoadReviewCallback != null) {
                    onLoadReviewCallback.result(loadingType, true, mReviews);
                }
            }

            @Override
            public void successLike(@NotNull ResponseModel response, @NotNull BuzzeBeesPointModel data) {
                if (onPointCallback != null) {
                    onPointCallback.result(true, response, data);
                }
                onPointCallback = null;
            }

            @Override
            public void successUnLike(@NotNull ResponseModel response, @NotNull BuzzeBeesPointModel data) {
                if (onPointCallback != null) {
                    onPointCallback.result(true, response, data);
                }
                onPointCallback = null;
            }

            @Override
            public void successPost(@NotNull ResponseModel response, @NotNull ReviewModel data) {

                // Example with orderPostToTop: after the placeholder X the list is [X, A, B];
                // server review R gives [R, X, A, B]. The filter pass then runs over the whole
                // list, where X is the entry that callbackMockDataReview marked not real.
                if (orderPostToTop) {
                    ArrayList<ReviewModel> bucket = mReviews;
                    mReviews = new ArrayList<>();
                    mReviews.add(data);
                    mReviews.addAll(bucket);
                } else {
                    mReviews.add(data);
                }
                mReviews = FilterReviewUtils.filterRemoveNonRealData(mReviews);
                if (onPostCallback != null) {
                    onPostCallback.result(true, response, mReviews);
                }
                if (onPointCallback != null) {
                    // Only postMessageCampaign sets onPointCallback before posting. Points earned
                    // come from the returned review's own point model.
                    onPointCallback.result(true, response, data.getBuzzebees());
                }
                onPointCallback = null;
                onPostCallback = null;
            }

            @Override
            public void successReplyByUserNotification(@NotNull ResponseModel response, @NotNull ReviewModel data) {
                // The header is stored first, and then the same thread is reloaded. Because the
                // key and module are unchanged, the load keeps the header and calls
                // callServiceReply with the header's row key. The module check matters because
                // loadReply clears module.
                reviewHeader = data;
                if (ValidateUtils.notEmptyOrNull(module)) {
                    loadReplyModule(baseBzbsUrl, tokenBzbs, module, rowkey, onLoadReviewCallback);
                } else {
                    loadReply(baseBzbsUrl, tokenBzbs, buzzKey, onLoadReviewCallback);
                }

            }
        });

        actionPresenter.initView(new ChatMVP.ActionView() {
            @Override
            public void onActionResult(@NotNull ChatMVP.ActionType type, boolean isSuccess, @NotNull ChatMVP.ActionResult result) {
                // In crop mode the picked file is shown in CropDialog. The cropped file goes to
                // actionImageListener if one is set, otherwise to onActionCallbackListener. A
                // missing source reports failure to actionImageListener only.
                if (crop) {
                    if (result.getSource() != null) {
                        if (cropMode == null) {
                            cropMode = CropImageView.CropMode.CIRCLE_SQUARE;
                        }
                        CropDialog cropDialog = new CropDialog(mActivity,cropMode);
                        cropDialog.showAlertFullDialog(new File(result.getSource()), new CropDialog.InterfaceCropCallback() {
                            @Override
                            public void onSuccess(@Nullable File file) {
                                if (file != null) {
                                    if (actionImageListener != null) {
                                        actionImageListener.result(true, file.toString());
                                        actionImageListener = null;
                                    } else if (onActionCallbackListener != null) {
                                        onActionCallbackListener.result(type, file.toString());
                                    }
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
                        if (actionImageListener != null) {
                            actionImageListener.result(false, null);
                        }
                        actionImageListener = null;
                    }
                } else if (result != null) {
                    // Scan results go to scannerListener as a success flag plus source. Every
                    // non-crop result is also forwarded to onActionCallbackListener.
                    if (type == ChatMVP.ActionType.Scan && scannerListener != null) {
                        if (result.getSource() == null) {
                            scannerListener.result(false, null);
                        } else {
                            scannerListener.result(true, result.getSource());
                        }
                    }
                    if (onActionCallbackListener != null) {
                        onActionCallbackListener.result(type, result.getSource());
                    }
                }
                // Crop mode lasts for one result only.
                crop = false;
            }
        });
    }

    /**
     * Starts a fresh campaign review list with no header. Storing campaignId makes loadMore use
     * the review call, and loadingType Refresh makes the success handler replace the list.
     */
    public void loadReview(String baseBzbsUrl, String tokenBzbs, String campaignId, OnLoadReviewCallback onLoadReviewCallback) {
        mReviews = new ArrayList<>();
        this.baseBzbsUrl = baseBzbsUrl;
        this.campaignId = campaignId;
        reviewHeader = null;
        this.tokenBzbs = tokenBzbs;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;

        String lastKey = null;

        if (ValidateUtils.sizeOf(mReviews) > 0) {
            lastKey = mReviews.get(mReviews.size() - 1).getRowKey();
        }

        // mReviews was just replaced by an empty list, so lastKey is null here and the first page
        // is requested.
        presenter.callServiceReview(baseBzbsUrl, tokenBzbs, campaignId, lastKey);
    }

    /**
     * Loads a module's request-help list with an empty user id. Clearing campaignId and setting
     * isModule sends loadMore down the module branch. The sticker is passed only on this
     * first-page call.
     */
    public void loadRequestHelpModule(String baseBzbsUrl, String tokenBzbs, String module, OnLoadReviewCallback onLoadReviewCallback, String sticker) {
        mReviews = new ArrayList<>();
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        this.loadingType = LoadingType.enumLoading.Refresh;
        this.tokenBzbs = tokenBzbs;
        this.module = module;
        this.isModule = true;
        this.campaignId = null;
        this.reviewHeader = null;

        String lastKey = null;

        if (ValidateUtils.sizeOf(mReviews) > 0) {
            lastKey = mReviews.get(mReviews.size() - 1).getRowKey();
        }

        presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, "", lastKey, module, sticker);
    }

    /**
     * The header is kept only when no module is active and buzzKey matches the previous call.
     * Otherwise the parent is fetched with callServiceReplyByUserNotification, whose success
     * stores the header and calls back here. Example: first call with key k fetches the parent;
     * the callback re-enters with k and goes to callServiceReply.
     */
    public void loadReply(String baseBzbsUrl, String tokenBzbs, String buzzKey, OnLoadReviewCallback onLoadReviewCallback) {
        mReviews = new ArrayList<>();
        if (ValidateUtils.notEmptyOrNull(module) || !TextUtils.equals(buzzKey, this.buzzKey)) {
            reviewHeader = null;
        }
        this.buzzKey = buzzKey;
        this.module = null;
        this.tokenBzbs = tokenBzbs;
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;

        if (reviewHeader == null) {
            presenter.callServiceReplyByUserNotification(baseBzbsUrl, tokenBzbs, buzzKey, null, null);
        } else {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, buzzKey, reviewHeader.getRowKey(), null);
        }
    }


    /**
     * Module version of loadReply. The header survives only when both module and rowkey match the
     * previous call, and the service is called with an empty buzz key.
     */
    public void loadReplyModule(String baseBzbsUrl, String tokenBzbs, String module, String rowkey, OnLoadReviewCallback onLoadReviewCallback) {
        mReviews = new ArrayList<>();
        if (!TextUtils.equals(module, this.module) || !TextUtils.equals(rowkey, this.rowkey)) {
            reviewHeader = null;
        }
        this.module = module;
        this.rowkey = rowkey;
        this.tokenBzbs = tokenBzbs;
        this.baseBzbsUrl = baseBzbsUrl;
        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.Refresh;

        if (reviewHeader == null) {
            presenter.callServiceReplyByUserNotification(baseBzbsUrl, tokenBzbs, "", module, rowkey);
        } else {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, "", reviewHeader.getRowKey(), module);
        }
    }

    /**
     * Reuses the URL, token and target stored by the last load, with only the callback replaced.
     */
    public void loadMore(boolean isReply, OnLoadReviewCallback onLoadReviewCallback) {

        this.onLoadReviewCallback = onLoadReviewCallback;
        loadingType = LoadingType.enumLoading.LoadMore;

        String lastKey = null;
        // The row key is sent only when the list has more than one entry. A list holding just a
        // header, or nothing, requests with a null key. The key comes from the last non-null
        // entry.
        if (ValidateUtils.sizeOf(mReviews) > 1) {
            lastKey = FilterReviewUtils.filterNonNullLastIndex(mReviews).getRowKey();
        }
        if (isReply) {
            presenter.callServiceReply(baseBzbsUrl, tokenBzbs, buzzKey, lastKey, null);
        } else {
            // The target is chosen in this order: reply thread by buzz key, campaign reviews,
            // module request help, then request help by user id. A module request-help load clears
            // campaignId, so the module branch then applies.
            if (campaignId != null) {
                presenter.callServiceReview(baseBzbsUrl, tokenBzbs, campaignId, lastKey);
            } else {
                if(isModule){
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, "", lastKey, module, null);
                } else {
                    presenter.callServiceRequestHelp(baseBzbsUrl, tokenBzbs, userId, lastKey, null, null);
                }
            }
        }

    }

    public void actionPickImage() {
        // The flag must be set before launching, so the result returned through onActivityResult
        // reaches actionPresenter.
        action = true;
        actionPresenter.pickImage(this, mActivity);
    }

    public void actionCaptureImage() {
        action = true;
        actionPresenter.openCamera(this, mActivity);
    }

    /**
     * The placeholder reaches the caller through dataHolder before the upload starts. The result
     * is then merged in successPost or reported in failurePost.
     */
    public void postMessageRequestHelpModule(@NonNull String baseBzbsUrl, @NonNull String tokenBzbs, @NonNull String message, @NonNull String module, @Nullable File file, @Nullable ReviewModel reviewPost, boolean orderPostToTop, @Nullable OnPostCallback onPostCallback) {
        this.orderPostToTop = orderPostToTop;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(reviewPost);
        presenter.callServicePostRequestHelp(baseBzbsUrl, tokenBzbs, "", module, file, message, null);
    }


    /**
     * Posts a reply under rowkey in a module. The same placeholder-then-merge flow applies, with
     * no point callback.
     */
    public void postMessageReplyModule(@NonNull String baseBzbsUrl, @NonNull String tokenBzbs, @NonNull String message, @NonNull String rowkey, @NonNull String module, @Nullable ReviewModel reviewPost, boolean orderPostToTop, @Nullable OnPostCallback onPostCallback) {
        this.orderPostToTop = orderPostToTop;
        this.onPostCallback = onPostCallback;
        callbackMockDataReview(reviewPost);
        presenter.callServicePostReply(baseBzbsUrl, tokenBzbs, "", module, message, rowkey);
    }


    /**
     * Unlike the other posts, this also stores onPointCallback. successPost then reports the
     * points from the created review, and failurePost clears the callback without calling it.
     */
    public void postMessageCampaign(@NonNull String baseBzbsUrl, @NonNull String tokenBzbs, @NonNull String campaignId, @NonNull String message, @Nullable File file, @Nullable String sticker, @Nullable ReviewModel reviewPost, boolean orderPostToTop, @Nullable OnPostCallback onPostCallback, OnPointCallback onPointCallback) {
        this.orderPostToTop = orderPostToTop;
        this.onPostCallback = onPostCallback;
        this.onPointCallback = onPointCallback;
        callbackMockDataReview(reviewPost);
        presenter.callServicePost(baseBzbsUrl, tokenBzbs, campaignId, message, file, sticker);
    }


    /**
     * The point callback receives the result of a like, an unlike or a failure, and is cleared
     * after each.
     */
    public void likeComment(@NonNull String baseBzbsUrl, @NonNull String tokenBzbs, @NonNull String rowKey, boolean isLike, @Nullable OnPointCallback onPointCallback) {
        this.onPointCallback = onPointCallback;
        presenter.callServiceLike(baseBzbsUrl, tokenBzbs, rowKey, isLike);
    }

    /**
     * Runs only when both a post callback and a placeholder are given. Example: list [A, B] with
     * orderPostToTop gives [X, A, B], otherwise [A, B, X]. Marking X not real lets it be told
     * apart from server entries.
     */
    private void callbackMockDataReview(ReviewModel mockData) {
        if (onPostCallback != null && mockData != null) {
            mockData.setRealData(false);
            if (orderPostToTop) {
                ArrayList<ReviewModel> bucket = mReviews;
                mReviews = new ArrayList<>();
                mReviews.add(mockData);
                mReviews.addAll(bucket);
            } else {
                mReviews.add(mockData);
            }
            onPostCallback.dataHolder(mReviews);
        }
    }

    public void setOnResultCallbackListener(onActivityResultCallback listener) {
        this.onResultCallbackListener = listener;
    }

    public void setActionCallbackListener(OnActionCallbackListener listener) {
        this.onActionCallbackListener = listener;
    }


    public ReviewModel getHolderItem(boolean isHeader, String message, String filePath, String sticker) {
        // Seconds since the epoch are used, so 12,345 ms becomes 12, because integer division
        // drops the remainder.
        Long stamp = System.currentTimeMillis() / 1000;
        ReviewModel mockPost = new ReviewModel();
        // The user id and display name come from the stored login and profile, so a user must be
        // logged in.
        mockPost.setUserId(UserPref.Get.login().getUserId());
        mockPost.setName(UserPref.Get.profile().getDisplayName());
        mockPost.setMessage(message);
        mockPost.setCommentCount(0);
        mockPost.setLikes(0);
        mockPost.setCreatedTime(stamp);
        mockPost.setSticker(sticker);
        mockPost.setImageUrl("");
        mockPost.setHeader(isHeader);
        mockPost.setFile(new File(ValidateUtils.value(filePath)));
        mockPost.setIsNew(true);
        // The item is flagged new and not real, ready to pass as reviewPost to a post method,
        // which inserts it as the placeholder.
        mockPost.setRealData(false);
        return mockPost;
    }

}
