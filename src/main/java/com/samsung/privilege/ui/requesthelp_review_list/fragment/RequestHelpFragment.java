/*
 * Shows a list of reviews, either for one campaign when a campaignId argument is given or for the
 * request-help module when it is null, and lets the user post a comment with an optional image.
 * Loading goes through base-class loaders (loadReview, loadRequestHelpModule, loadMore), which
 * report to onLoadReviewCallback; it replaces the reviews list, feeds the adapter and switches
 * binding.flowLayout between content and empty. Posting runs from onPostRequestHelp through the
 * presenter to callServiceComment, whose onPostCallback swaps in the server list and whose
 * onPointCallback updates stored points. The reviews list, loading flags, scroll state and pending
 * photo path are saved into the Bundle and rebuilt in restoreInstanceState. init reads campaignId,
 * so arg() must have run first, and setupRecyclerView needs the adapter and presenter that init
 * creates.
 */
package com.samsung.privilege.ui.requesthelp_review_list.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.evtevan.flowlayout.FlowLayout;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.listener.OnClickItemCallback;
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
import com.samsung.privilege.databinding.FragmentRequestHelpBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogBlinkApp;
import com.samsung.privilege.ui.photo_view.activity.PhotoViewActivity;
import com.samsung.privilege.ui.reply.activity.ReplyActivity;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.samsung.privilege.ui.requesthelp_review_list.adapter.RequestHelpAdapter;
import com.samsung.privilege.ui.requesthelp_review_list.mvp.presenter.PresenterUiChatImp;
import com.samsung.privilege.ui.requesthelp_review_list.mvp.view.ViewUiChatImp.ViewUiChat;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.KeyboardStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class RequestHelpFragment extends BaseFragmentRequestHelp implements ViewUiChat
{
	/**
	 * Filled through RequestHelpFragment_MembersInjector; it drives the progress, content and
	 * empty states of binding.flowLayout.
	 */
	@Inject
	FlowLayoutUtils flowLayoutUtils;
	
	private FragmentRequestHelpBinding binding;
	private PresenterUiChatImp presenterUiChatImp;
	private RequestHelpAdapter requestHelpAdapter;
	/**
	 * Each load, post or restore replaces the whole list rather than appending to it, and the
	 * adapter is handed the new list every time.
	 */
	private ArrayList<ReviewModel> reviews;
	private LinearLayoutManager linearLayoutManager;
	
	/**
	 * Null selects request-help mode and non-null selects review mode, which decides the presenter
	 * page type, the adapter view type and which loader is called.
	 */
	private String campaignId;
	
	public static RequestHelpFragment newInstance()
	{
		return newInstance(null);
	}
	
	/**
	 * The key is stored even when campaignId is null, so arg() always finds an entry and reads
	 * back null for request-help mode.
	 */
	public static RequestHelpFragment newInstance(String campaignId)
	{
		RequestHelpFragment fragment = new RequestHelpFragment();
		Bundle bundle = new Bundle();
		bundle.putString("campaignId", campaignId);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void inject(FragmentComponent fragmentComponent)
	{
		fragmentComponent.inject(this);
	}
	
	@Override
	public void arg()
	{
		// Both factories always set a bundle, so getArguments() is non-null for fragments built
		// through them.
		this.campaignId = getArguments().getString("campaignId");
	}
	
	@Override
	public int getLayoutResource()
	{
		return useBinding;
	}
	
	@Override
	public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_help, container, false);
		return binding.getRoot();
	}
	
	@Override
	public void savedInstanceState(@Nullable Bundle outState)
	{
		// The list is stored as a Gson JSON string, and the two flags record whether a load was
		// still running when the state was saved.
		outState.putString("reviews", new Gson().toJson(reviews));
		outState.putBoolean("isLoadingFlow", binding.flowLayout.isProgress());
		outState.putBoolean("isLoadingRefresh", binding.mSwipeRefreshLayout.isRefreshing());
		outState.putParcelable("KeyForLayoutManagerState", linearLayoutManager.onSaveInstanceState());
		outState.putString("photopath", photopath);
	}
	
	@Override
	public void restoreInstanceState(@Nullable Bundle savedInstanceState)
	{
		// A null bundle means a fresh start, so the else branch loads from the network instead.
		if(savedInstanceState != null)
		{
			try
			{
				// A parse failure is only logged and leaves reviews unchanged.
				reviews = new Gson().fromJson(savedInstanceState.getString("reviews"),
						new TypeToken<ArrayList<ReviewModel>>()
				{
				}.getType());
			}
			catch(Exception e)
			{
				Logg.e("Exception:= " + e);
			}
			
			if(savedInstanceState.getBoolean("isLoadingRefresh", false))
			{
				binding.mSwipeRefreshLayout.setRefreshing(true);
			}
			
			// A load that was running is not resumed, so the request is started again rather than
			// showing partial data.
			if(savedInstanceState.getBoolean("isLoadingFlow", false))
			{
				binding.flowLayout.setMode(FlowLayout.MODE.PROGRESS);
				onRefreshData();
			}
			else
			{
				// Otherwise the saved list is shown straight away with no network call, or the
				// empty state if it has no items.
				if(ValidateUtils.sizeOf(reviews) > 0)
				{
					binding.flowLayout.setMode(FlowLayout.MODE.CONTENT);
					requestHelpAdapter.setData(reviews);
					requestHelpAdapter.setLoaded();
				}
				else
				{
					binding.flowLayout.setMode(FlowLayout.MODE.EMPTY);
				}
			}
			
			hideSwipeRefresh();
			
			// The saved scroll state takes effect on the next layout pass, after the adapter has
			// been given its data above.
			Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable("KeyForLayoutManagerState");
			linearLayoutManager.onRestoreInstanceState(savedRecyclerLayoutState);
			photopath = savedInstanceState.getString("photopath");
			// A saved photo path brings back the attachment preview; otherwise the preview is
			// hidden and the attachment fields are cleared.
			if(ValidateUtils.notEmptyOrNull(photopath))
			{
				setImageResource(PostType.Image, photopath);
			}
			else
			{
				setImageResource(PostType.None, null);
			}
		}
		else
		{
			onRefreshData();
		}
	}
	
	@Override
	protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container)
	{
		init();
		setupRecyclerView();
		
		setOnResultCallbackListener(((requestCode, resultCode, data) ->
		{
		}));
		
		// The action callback gets the path of a picked image and shows it as the pending
		// attachment.
		setActionCallbackListener(((type, path) ->
		{
			setImageResource(PostType.Image, path);
		}));
	}
	
	public void init()
	{
		flowLayoutUtils.init(binding.flowLayout, true);
		flowLayoutUtils.progress();
		// callServiceComment switches on the same PageType values, so the type chosen here decides
		// which post endpoint is used.
		presenterUiChatImp = new PresenterUiChatImp(mActivity);
		presenterUiChatImp.init(this, campaignId == null ? PresenterUiChatImp.PageType.RequestHelp : PresenterUiChatImp.PageType.Review);
		
		reviews = new ArrayList<>();
		requestHelpAdapter = new RequestHelpAdapter(mActivity);
		if(campaignId != null)
		{
			requestHelpAdapter.setType(RequestHelpAdapter.TypeView.Review);
		}
		linearLayoutManager = new LinearLayoutManager(mActivity);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		binding.recyclerView.setHasFixedSize(false);
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);
			}
			
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				
				// The divider line is shown only once the list is scrolled away from the top
				if(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
				{
					ViewUtils.gone(binding.viewLine);
				}
				else
				{
					ViewUtils.visible(binding.viewLine);
				}
			}
		});
	}
	
	/**
	 * Attaches the listeners for list taps, likes, image viewing, paging, pull-to-refresh and
	 * retry.
	 */
	private void setupRecyclerView()
	{
		binding.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.refresh_arrow));
		binding.mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(mActivity, R.color.refresh_background));
		binding.recyclerView.setAdapter(requestHelpAdapter);
		binding.incChat.edtTextComment.setOnClickListener(v ->
		{
			presenterUiChatImp.hidePicker();
		});
		
		requestHelpAdapter.setOnTabItemListener(new OnClickItemCallback<ReviewModel>()
		{
			@Override
			public void onClick(View view, int position, ReviewModel model)
			{
				// Items flagged as new do not open; the others open ReplyActivity, passing true
				// only when campaignId is empty.
				if(!model.getIsNew())
				{
					startActivity(ReplyActivity.createIntent(mActivity, model, !ValidateUtils.notEmptyOrNull(campaignId)));
				}
			}
		});
		
		// Likes go through the presenter, and callServiceLike takes a position in the same reviews
		// list.
		requestHelpAdapter.setOnTabLikeItemListener(((view, position, isLiked) -> presenterUiChatImp.clickLike(position, isLiked)));
		
		requestHelpAdapter.setClickShowImageListener(
				new PhotoViewActivity.ClickShowImage()
				{
					@Override
					public void intentDataShowImage(String imageUrl, boolean canZoom)
					{
						// The single URL is wrapped in a one-item list, with index 0 as the first
						// image shown.
						startActivity(PhotoViewActivity.createIntent(mActivity, new ArrayList<>(Collections.singletonList(imageUrl)), canZoom, 0));
					}
				});
		
		// The adapter first shows its load-more state, and the shared callback then replaces the
		// list with the response.
		requestHelpAdapter.setOnLoadMoreListener(() ->
		{
			requestHelpAdapter.setLoadMore();
			loadMore(false, onLoadReviewCallback);
		}, binding.recyclerView);
		
		binding.mSwipeRefreshLayout.setOnRefreshListener(() ->
		{
			binding.mSwipeRefreshLayout.setRefreshing(true);
			onRefreshData();
		});
		
		// A retry from the error state shows both the swipe spinner and the flow progress before
		// reloading.
		flowLayoutUtils.retryCallback(() ->
		{
			binding.mSwipeRefreshLayout.setRefreshing(true);
			flowLayoutUtils.progress();
			onRefreshData();
		});
	}
	
	public PresenterUiChatImp getPresenterUiChatImp()
	{
		return presenterUiChatImp;
	}
	
	/**
	 * reviews is cleared first, so if no successful result arrives it stays empty and hideProgress
	 * shows the empty state.
	 */
	private void onRefreshData()
	{
		reviews = new ArrayList<>();
		if(campaignId != null)
		{
			loadReview("https://api.service.example/", UserPref.Get.tokenBuzz(), campaignId, onLoadReviewCallback);
		}
		else
		{
			loadRequestHelpModule("https://api.service.example/", UserPref.Get.tokenBuzz(), "samsung", onLoadReviewCallback, "");
		}
	}
	
	private void hideSwipeRefresh()
	{
		if(binding.mSwipeRefreshLayout != null)
		{
			binding.mSwipeRefreshLayout.setRefreshing(false);
		}
	}
	
	/**
	 * Shared by refresh, load-more and first load: success replaces the list, and failure only
	 * ends the adapter loading state and the refresh spinner.
	 */
	private OnLoadReviewCallback onLoadReviewCallback = new OnLoadReviewCallback()
	{
		@Override
		public void result(LoadingType.enumLoading enumLoading, boolean success, ArrayList<ReviewModel> response)
		{
			if(success)
			{
				try
				{
					reviews = response;
					requestHelpAdapter.setData(reviews);
					requestHelpAdapter.setLoaded();
					hideSwipeRefresh();
				}
				catch(Exception e)
				{
					Logg.w("Exception:= " + e);
				}
			}
			else
			{
				requestHelpAdapter.setLoaded();
				hideSwipeRefresh();
			}
		}
		
		@Override
		public void showProgress()
		{
		
		}
		
		@Override
		public void hideProgress()
		{
			try
			{
				// Returns before touching any view when the activity is gone or finishing.
				if(mActivity == null)
				{
					return;
				}
				if(mActivity.isFinishing())
				{
					return;
				}
				// With, say, 3 reviews the list is shown; with 0 the empty state gets the error
				// image and the empty text.
				if(ValidateUtils.sizeOf(reviews) > 0)
				{
					flowLayoutUtils.content();
				}
				else
				{
					flowLayoutUtils.empty();
					flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
					flowLayoutUtils.setText(getString(R.string.text_empty));
				}
			}
			catch(Exception e)
			{
				Logg.w("Exception:= " + e);
			}
		}
	};
	
	/**
	 * Used by both post paths in callServiceComment; on success the server's list replaces the
	 * shown one.
	 */
	private OnPostCallback onPostCallback = new OnPostCallback()
	{
		@Override
		public void result(boolean success, ResponseModel responseModel, ArrayList<ReviewModel> result)
		{
			if(success)
			{
				reviews = result;
				requestHelpAdapter.setData(reviews);
				flowLayoutUtils.content();
			}
		}
		
		@Override
		public void dataHolder(ArrayList<ReviewModel> result)
		{
			// The superclass gets the current list before result replaces it and the view is
			// switched to content.
			super.dataHolder(reviews);
			reviews = result;
			requestHelpAdapter.setData(reviews);
			flowLayoutUtils.content();
		}
	};
	
	/**
	 * RequestHelp posts to the module without a sticker; Review posts to the campaign with the
	 * sticker and also passes onPointCallback.
	 */
	@Override
	public void callServiceComment(String comment, String accompanyingImagePath, String stickerName, ReviewModel replyEdit, PresenterUiChatImp.PageType page)
	{
		switch(page)
		{
			case RequestHelp:
				postMessageRequestHelpModule("https://api.service.example/", UserPref.Get.tokenBuzz(),
											 "samsung",
											 comment,
											 new File(accompanyingImagePath), replyEdit, true, onPostCallback);
				break;
			case Review:
				postMessageCampaign("https://api.service.example/", UserPref.Get.tokenBuzz(), campaignId,
									comment,
									new File(accompanyingImagePath), stickerName,
									replyEdit, true, onPostCallback, onPointCallback);
				break;
		}
		// The attachment preview is cleared as soon as the post is sent, before any result
		// arrives.
		setImageResource(PostType.None, null);
	}
	
	/**
	 * On success with updated points, the stored profile points are overwritten as a string and a
	 * dialog shows the points earned.
	 */
	private OnPointCallback onPointCallback = new OnPointCallback()
	{
		@Override
		public void result(boolean success, @NotNull ResponseModel responseModel, @NotNull BuzzeBeesPointModel pointModel)
		{
			if(success && pointModel.getUpdated_points() != null)
			{
				UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(pointModel.getUpdated_points().getPoints()));
				
				new DialogBlinkApp(mActivity, false, false).showAlertDialog(pointModel.getPoints());
			}
		}
	};
	
	@Override
	public void callServiceLike(int position, boolean like)
	{
		// position must index the same reviews list that the adapter is showing.
		likeComment("https://api.service.example/", UserPref.Get.tokenBuzz(), reviews.get(position).getBuzzKey(), like, onPointCallback);
	}
	
	@Override
	public void hidePicker()
	{
	
	}
	
	/**
	 * These hold the pending attachment for the next post, and the empty field is the blank value
	 * used to clear them.
	 */
	private String imagePath = "";
	private String sticker = "";
	private String empty = "";
	private String photopath = "";
	
	@OnClick(R.id.content_cancel)
	public void onCancelImage()
	{
		setImageResource(PostType.None, null);
	}
	
	@OnClick(R.id.btnImagePicker)
	public void onImagePicker()
	{
		((RequestHelpActivity) mActivity).addImage();
	}
	
	/**
	 * photopath is set first in every case, so the value saved in savedInstanceState always
	 * matches the last preview request.
	 */
	private void setImageResource(PostType postType, String path)
	{
		photopath = path;
		switch(postType)
		{
			case Sticker:
				imagePath = empty;
				ViewUtils.visible(binding.incChat.contentImagePost);
				DrawableRequestBuilder<String> glideImage = Glide.with(mActivity).load(path);
				glideImage.crossFade();
				glideImage.into(binding.incChat.imagePost);
				
				break;
			case Image:
				sticker = empty;
				imagePath = path;
				ViewUtils.visible(binding.incChat.contentImagePost);
				// An Image attachment is a local file path, loaded as a File with the disk cache
				// turned off.
				DrawableRequestBuilder<File> glideImage2 = Glide.with(mActivity).load(new File(path));
				glideImage2.crossFade();
				glideImage2.diskCacheStrategy(DiskCacheStrategy.NONE);
				glideImage2.into(binding.incChat.imagePost);
				
				break;
			default:
			// MessageOnly has no case of its own and falls through default into None, which hides
			// the preview.
			case None:
				imagePath = empty;
				sticker = empty;
				imagePath = empty;
				sticker = empty;
				ViewUtils.gone(binding.incChat.contentImagePost);
				break;
		}
	}
	
	@OnClick(R.id.btnPost)
	public void onPostRequestHelp()
	{
		// The checks run in this order: network, empty text, then length. For example, a
		// 7-character comment gets the minimum-length dialog, and one of 10 or more characters is
		// posted.
		String comment = binding.incChat.edtTextComment.getText().toString().trim();
		
		if(!NetUtil.isNetworkAvailable(mActivity))
		{
			new DialogApp(mActivity, false, false).showAlertDialog(null,
					getString(R.string.alert_internet),
					getString(R.string.alert_text_close));
		}
		else if(comment.length() <= 0)
		{
			new DialogApp(mActivity, false, false).showAlertDialog(null,
					getString(R.string.request_help_comment_input_empty),
					getString(R.string.alert_text_close));
		}
		else if(comment.length() < 10)
		{
			new DialogApp(mActivity, false, false).showAlertDialog(null,
					getString(R.string.request_help_input_atleast_charecter, "10"),
					getString(R.string.alert_text_close));
		}
		else
		{
			KeyboardStatus.hideKeyboard(mActivity.getCurrentFocus(), mActivity);
			// The presenter receives the pending imagePath and sticker, and then the text box is
			// cleared and the list scrolls back to the top.
			presenterUiChatImp.clickPost(comment, imagePath, sticker);
			binding.incChat.edtTextComment.setText(empty);
			binding.recyclerView.smoothScrollToPosition(0);
		}
	}
	
	enum PostType
	{
		Image, Sticker, None, MessageOnly
	}
}
