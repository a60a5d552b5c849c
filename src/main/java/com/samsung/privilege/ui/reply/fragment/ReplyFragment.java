/*
 * Shows the replies to one review or help request, with a reply box at the bottom. It opens either
 * from a full serialized post or from a notification that carries only the post's key, and it
 * refreshes through loadRefresh using that key. Load, load-more and post results all replace the
 * reviews list and hand it to the adapter, and the adapter's like listener goes through the
 * presenter back to callServiceLike. The list, the progress states and the scroll position are
 * written to the bundle and read back on restore; the restore needs setup to have built the
 * adapter and layout manager.
 */
package com.samsung.privilege.ui.reply.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.evtevan.flowlayout.FlowLayout;
import com.pelleren.libs.listener.OnLoadReviewCallback;
import com.pelleren.libs.listener.OnPointCallback;
import com.pelleren.libs.listener.OnPostCallback;
import com.pelleren.libs.models.LoadingType;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragmentRequestHelp;
import com.samsung.privilege.databinding.FragmentReplyBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogBlinkApp;
import com.samsung.privilege.ui.reply.adapter.ReplyAdapter;
import com.samsung.privilege.ui.requesthelp_review_list.mvp.presenter.PresenterUiChatImp;
import com.samsung.privilege.ui.requesthelp_review_list.mvp.view.ViewUiChatImp;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.KeyboardStatus;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ReplyFragment extends BaseFragmentRequestHelp implements ViewUiChatImp.ViewUiChat {

    private FragmentReplyBinding binding;
    private ReviewModel review;
    /**
     * Replaced as a whole by each successful load or post result and given to the adapter, which
     * keeps this same object, so adapter positions index into it.
     */
    private ArrayList<ReviewModel> reviews;
    private ReplyAdapter replyAdapter;
    private LinearLayoutManager manager;
    @Inject
    FlowLayoutUtils flowLayoutUtils;
    private PresenterUiChatImp presenterUiChatImp;
    /**
     * Only the notification factory sets this key; the other path leaves it null and uses the row
     * key of the parsed review instead.
     */
    private String rowkey;
    private boolean isRequest;
    private boolean isNotification;

    public static ReplyFragment newInstance(ReviewModel reviewModel, boolean isRequest) {
        ReplyFragment fragment = new ReplyFragment();
        Bundle args = new Bundle();
        args.putString("Reply@Data", new Gson().toJson(reviewModel));
        args.putBoolean("ReplyIsRequestHelp", isRequest);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the key is passed, and the notification flag makes createLayout skip the first adapter
     * fill because no list exists yet.
     */
    public static ReplyFragment newInstance(String buzzKey, boolean isRequest) {
        ReplyFragment fragment = new ReplyFragment();
        Bundle args = new Bundle();
        args.putString("Reply@BuzzKey", buzzKey);
        args.putBoolean("Reply@Notification", true);
        args.putBoolean("ReplyIsRequestHelp", isRequest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void arg() {
        rowkey = getArguments().getString("Reply@BuzzKey");
        isRequest = getArguments().getBoolean("ReplyIsRequestHelp");
        isNotification = getArguments().getBoolean("Reply@Notification");
        // A parse failure is only logged and leaves review as it was; on the notification path
        // there is no serialized post, so loading depends on rowkey.
        try {
            review = new Gson().fromJson(getArguments().getString("Reply@Data"), ReviewModel.class);
        } catch (Exception e) {
            Logg.e("ReviewModel Exception:= " + e);
        }
    }

    @Override
    public int getLayoutResource() {
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reply, container, false);
        return binding.getRoot();
    }

    /**
     * The lists go in as JSON strings, next to the two progress flags and the layout manager's
     * scroll state, which the restore below reads back under the same keys.
     */
    @Override
    public void savedInstanceState(Bundle outState) {
        outState.putString("review", new Gson().toJson(review));
        outState.putString("reviews", new Gson().toJson(reviews));
        outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
        outState.putBoolean("isLoadingRefresh", binding.mSwipeRefreshLayout.isRefreshing());
        outState.putParcelable("KeyForLayoutManagerState", manager.onSaveInstanceState());

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {

            try {
                review = new Gson().fromJson(savedInstanceState.getString("review"), ReviewModel.class);
                reviews = new Gson().fromJson(savedInstanceState.getString("reviews"), new TypeToken<ArrayList<ReviewModel>>() {
                }.getType());
            } catch (Exception e) {
                Logg.e("ReviewModel Exception:= " + e);
            }


            if (savedInstanceState.getBoolean("isLoadingRefresh", false)) {
                binding.mSwipeRefreshLayout.setRefreshing(true);
            }

            // A load still in progress when the state was saved is not resumed from the bundle; a
            // fresh refresh is started instead.
            if (savedInstanceState.getBoolean("isLoadingFlow", false)) {
                binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
                loadRefresh();
            } else {
                // Without a pending load, the saved list decides between showing content and the
                // empty view, and setLoaded clears any stuck load-more flag.
                if (ValidateUtils.sizeOf(reviews) > 0) {
                    binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
                    replyAdapter.addListAll(reviews);
                    replyAdapter.setLoaded();
                } else {
                    binding.flowLayout.setMode(FlowLayout.MODE.EMPTY);
                }
            }

            // The refresh spinner switched on above is turned off again here, so only the flow
            // layout's progress view stays visible.
            hideSwipeRefresh();

            // The scroll state is applied after the list is back in the adapter, so there are rows
            // to scroll to.
            Parcelable listState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
            manager.onRestoreInstanceState(listState);
        } else {

            flowLayoutUtils.progress();
            loadRefresh();
        }
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Keeps this instance, with its fields, across configuration changes.
        setRetainInstance(true);
        init();
        setup();

        // On the normal path reviews may still be null; the adapter treats null as an empty list.
        if (!isNotification) replyAdapter.addListAll(reviews);
    }

    public void init() {

        // The presenter gets this fragment as its view, which is how a like tap reaches
        // callServiceLike.
        flowLayoutUtils.init(binding.flowLayout, true);
        presenterUiChatImp = new PresenterUiChatImp(mActivity);
        presenterUiChatImp.init(this, PresenterUiChatImp.PageType.RequestHelp);

        binding.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
        binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
    }

    public void setup() {
        replyAdapter = new ReplyAdapter(mActivity, isRequest);
        manager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(replyAdapter);

        // Load-more, swipe-to-refresh and the retry button all share loadReviewCallback, so each
        // reply list updates the same field and adapter.
        replyAdapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);

        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> loadRefresh());

        flowLayoutUtils.retryCallback(() -> loadRefresh());

        binding.incChat.btnImagePicker.setVisibility(View.GONE);

        replyAdapter.setOnTabLikeItemListener((view, position, isSelected) -> presenterUiChatImp.clickLike(position, isSelected));

    }

    /**
     * The notification key wins over the parsed review's key; when neither is present nothing
     * loads and the progress view stays up.
     */
    private void loadRefresh() {
        if (ValidateUtils.notNullOrEmpty(rowkey)) {
            loadReplyModule("https://api.sample.example/", UserPref.Get.tokenBuzz(), "YOUR_APP_ID", rowkey, loadReviewCallback);
        } else if (review != null && ValidateUtils.notNullOrEmpty(review.getRowKey())) {
            loadReplyModule("https://api.sample.example/", UserPref.Get.tokenBuzz(), "YOUR_APP_ID", review.getRowKey(), loadReviewCallback);
        }
    }

    private void loadMore() {
        loadMore(true, loadReviewCallback);
    }

    private OnLoadReviewCallback loadReviewCallback = new OnLoadReviewCallback() {
        @Override
        public void showProgress() {

        }

        @Override
        public void hideProgress() {

            // Whatever the result, the spinner stops and the view switches between content and
            // empty based on the current list size.
            hideSwipeRefresh();
            if (ValidateUtils.sizeOf(reviews) > 0) {
                flowLayoutUtils.content();
            } else {
                flowLayoutUtils.empty();
            }
        }

        @Override
        public void result(LoadingType.enumLoading loadingType, boolean isSuccess, ArrayList<ReviewModel> data) {
            // On failure the old list is kept but still re-sent, and setLoaded clears the flag so
            // a later scroll can retry loading more.
            if (isSuccess) reviews = data;

            replyAdapter.addListAll(reviews);
            replyAdapter.setLoaded();
        }
    };

    private void hideSwipeRefresh() {
        if (binding.mSwipeRefreshLayout != null) binding.mSwipeRefreshLayout.setRefreshing(false);
    }

    private OnPointCallback onPointCallback = new OnPointCallback() {
        @Override
        public void result(boolean isSuccess, @NotNull ResponseModel response, @NotNull BuzzeBeesPointModel data) {

            // On success the new point total is written into the stored profile, then a dialog
            // shows the points awarded.
            if (isSuccess && data.getUpdated_points() != null) {
                UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(data.getUpdated_points().getPoints()));
                new DialogBlinkApp(mActivity, false, false).showAlertDialog(data.getPoints());
            }
        }
    };

    @OnClick(R.id.btnPost)
    public void onclickSubmit() {


        if (!NetUtil.isNetworkAvailable(mActivity)) {

            new DialogApp(mActivity, false, false).showAlertDialog(null, getString(R.string.alert_internet), getString(R.string.alert_text_close));
            return;
        }

        // Only a completely empty box is rejected; text made of spaces passes this check.
        if (binding.incChat.edtTextComment.getText().toString().length() <= 0) {

            new DialogApp(mActivity, false, false).showAlertDialog(null, getString(R.string.request_help_comment_input_empty), getString(R.string.alert_text_close));

            return;
        }

        KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);

        // The target post is the parsed review's row key when a review is present, otherwise the
        // notification key.
        postMessageReplyModule("https://api.sample.example/", UserPref.Get.tokenBuzz(), "YOUR_APP_ID",
                ValidateUtils.notEmptyOrNull(review) ? review.getRowKey() : rowkey,
                ViewUtils.string(binding.incChat.edtTextComment), getHolderItem(true, ViewUtils.string(binding.incChat.edtTextComment), null, null), false,
                new OnPostCallback() {

                    @Override
                    public void result(boolean isSuccess, ResponseModel response, ArrayList<ReviewModel> data) {

                        if (isSuccess) {

                            reviews = data;

                        }

                        replyAdapter.addListAll(reviews);
                        binding.incChat.edtTextComment.setText("");
                    }

                    // The callback's list replaces reviews and is shown right away, and the input
                    // box is cleared.
                    @Override
                    public void dataHolder(ArrayList<ReviewModel> data) {
                        super.dataHolder(reviews);

                        reviews = data;

                        replyAdapter.addListAll(reviews);
                        binding.incChat.edtTextComment.setText("");
                    }
                });

        // This runs right after the post is started, so it uses the row count from before the
        // server answers.
        binding.recyclerView.smoothScrollToPosition(replyAdapter.getItemCount());
    }

    @Override
    public void callServiceComment(String url, String token, String appId, ReviewModel review, PresenterUiChatImp.PageType pageType) {

    }

    @Override
    public void callServiceLike(int position, boolean isLike) {
        // The position comes from the adapter's like listener and indexes reviews directly, which
        // works because the adapter holds this same list.
        ReviewModel review = reviews.get(position);
        likeComment("https://api.sample.example/", UserPref.Get.tokenBuzz(), review.getBuzzKey(), isLike, onPointCallback);
    }

    @Override
    public void hidePicker() {

    }
}
