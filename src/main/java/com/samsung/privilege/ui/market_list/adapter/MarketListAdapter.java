/*
 * Shows a marketplace campaign list in one RecyclerView, with a dashboard grid pinned at adapter
 * position 0, a category menu at position 1, and one row per entry of markets from position 2
 * onward. The row layout for every market entry is fixed by the constructor's viewType and size,
 * while a null entry in markets becomes a loading row. Callers fill the three lists through
 * setData, setDataDashboard and setDataMenu, and they receive clicks through the
 * OnClickItemCallback setters. Holders that implement ViewUiMenuList give each market to their own
 * presenter, which can then change the row through those interface methods. Paging works only if
 * setOnLoadMoreListener is attached and the caller calls setLoaded once each page arrives.
 */
package com.samsung.privilege.ui.market_list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.libs.v2.listener.OnLoadMoreListener;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentDashboardHeaderListBinding;
import com.samsung.privilege.databinding.FragmentMarketListItemBinding;
import com.samsung.privilege.databinding.FragmentMarketListItemBzbsBinding;
import com.samsung.privilege.databinding.FragmentMarketListItemBzbsSizeSmallBinding;
import com.samsung.privilege.databinding.FragmentMarketListItemSizeSmallBinding;
import com.samsung.privilege.databinding.FragmentMarketListSearchHistoryItemBinding;
import com.samsung.privilege.databinding.FragmentMarketListSearchItemBinding;
import com.samsung.privilege.databinding.FragmentMarketListWinnerItemBinding;
import com.samsung.privilege.listener.CallbackAnalyticsView;
import com.samsung.privilege.ui.dashboard.adapter.DashboardAdapter;
import com.samsung.privilege.ui.dashboard.mvp.presenter.PresenterUiDashboardImp;
import com.samsung.privilege.ui.dashboard.mvp.view.ViewUiDashboardImp;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.ui.market_list.fragment.DashboardWithMarketListFragment;
import com.samsung.privilege.ui.market_list.mvp.presenter.PresenterUiMarketListAdapterImp;
import com.samsung.privilege.ui.market_list.mvp.view.ViewUiMarketListAdapterImp;
import com.samsung.privilege.ui.market_menu.adapter.MarketMenuAdapter;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.Pref;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class MarketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types 0 and 1 are returned only for the two fixed header positions, and 8 only for null
     * market entries. Types 2 to 7 are never computed per row: getItemViewType hands back the
     * single viewType given to the constructor.
     */
    private static final int VIEW_TYPE_DASHBOARD_HEADER = 0;
    private static final int VIEW_TYPE_MENU_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_BZBS_ITEM = 3;
    private static final int VIEW_TYPE_BZBS_ITEM_2 = 4;
    private static final int VIEW_TYPE_SEARCH = 5;
    private static final int VIEW_TYPE_SEARCH_HISTORY = 6;
    private static final int VIEW_TYPE_WINNER = 7;
    private static final int VIEW_TYPE_LOADING = 8;

    /**
     * Market rows in adapter order, read by index position minus 2. A null element is allowed and
     * is drawn as the loading row instead of a campaign.
     */
    private ArrayList<MarketPlaceListModel> markets = new ArrayList<>();
    /**
     * Dashboard entries for the header at position 0. Its holder hands this list to a fresh
     * DashboardAdapter on every bind, so replacing it only takes effect after a rebind, which
     * setDataDashboard triggers through notifyDataSetChanged.
     */
    private ArrayList<DashboardModel> dashboard = new ArrayList<>();
    /**
     * Menu entries for the header at position 1. Its tab click reads this list when the click
     * happens, so it looks up the current contents by the clicked index.
     */
    private ArrayList<MarketPlaceMenuModel> marketsMenu = new ArrayList<>();

    /**
     * Receives row clicks with the market index (adapter position minus 2) and the clicked model.
     * It also serves as the fallback for the action button whenever the cart path does not apply.
     */
    private OnClickItemCallback onClickItemListener;
    /**
     * Only called by ItemDashboardHolder.autoRedeem, and always with a null view, position 0 and
     * null data.
     */
    private OnClickItemCallback onClickAutoRedeemItemListener;
    /**
     * Takes button clicks only for markets whose type equals "3". Other types go to
     * onClickItemListener.
     */
    private OnClickItemCallback onClickCartItemListener;
    /**
     * Used only by the clear icon in search-history rows.
     */
    private OnClickItemCallback onClickClearListener;
    /**
     * Number of rows before the end at which a further page is requested. For example, with 30
     * items in the layout manager, paging starts once the last visible position reaches 25.
     */
    private int visibleThreshold = 5;
    /**
     * Blocks repeated load-more calls. It is set once a load is requested and cleared only by
     * setLoaded.
     */
    private boolean isLoading;
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Row type for every non-null market entry. Both constructors overwrite this default.
     */
    private int viewType = VIEW_TYPE_ITEM;
    /**
     * Compared without regard to case against "small", "medium" and "square". onCreateViewHolder
     * calls toLowerCase on it directly, so it must not be null.
     */
    private String size = "big";
    /**
     * Appended to the analytics category as "Dashboard <name>" for every dashboard view and click
     * event.
     */
    private String dashboardName = "";
    private CallbackAnalyticsView callbackAnalyticsView;
    /**
     * Reached only by the menu header's cart callback, and only when it is a
     * DashboardWithMarketListFragment. With the two-argument constructor it stays null, so that
     * callback does nothing.
     */
    private Fragment fragment;
    /**
     * Once setHorizontalCampaign sets this flag, both headers shrink their content container to
     * zero size on each bind. Nothing in this class sets it back to false.
     */
    private boolean isMenuCampaignList = false;
    /**
     * Decides whether the campaign-item rows show their info block and bold their agency,
     * discount-type and price texts.
     */
    private boolean isShowContent = false;
    /**
     * Used in the row analytics categories such as "Category-<name>". With the two-argument
     * constructor it stays null, and String.format then writes "Category-null".
     */
    private String categoryName ;

    /**
     * Leaves fragment and categoryName null and isShowContent false. Pick the five-argument form
     * when cart callbacks from the menu header or named analytics categories are needed.
     */
    public MarketListAdapter(int viewType, String size) {
        this.viewType = viewType;
        this.size = size;
    }

    /**
     * Fixes the row layout type, the size variant, the owning fragment for menu cart actions,
     * whether item info is shown, and the category used in analytics labels.
     */
    public MarketListAdapter(int viewType, String size, Fragment fragment, boolean isShowContent,String categoryName) {
        this.viewType = viewType;
        this.size = size;
        this.fragment = fragment;
        this.isShowContent = isShowContent;
        this.categoryName = categoryName;
    }

    /**
     * Builds the holder class that matches the view type. The two header types share one layout
     * but get different holders, and the three item families choose their small or large layout
     * from size. A type outside 0 to 8 yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DASHBOARD_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_header_list, parent, false);
            return new ItemDashboardHolder(view);
        } else if (viewType == VIEW_TYPE_MENU_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dashboard_header_list, parent, false);
            return new ItemMenuHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            // Only an exact "small", in any case, picks the small layout. Values such as "medium"
            // or "square" get the large layout and only change its placeholder image during bind.
            if (size.toLowerCase().equals("small")) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_market_list_item_size_small, parent, false);
                return new ItemSmallHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_market_list_item, parent, false);
                return new ItemHolder(view);

            }
        } else if (viewType == VIEW_TYPE_BZBS_ITEM || viewType == VIEW_TYPE_BZBS_ITEM_2) {
            // Both BZBS types inflate the same layouts. At bind time they differ only in the
            // analytics categories and labels they send.
            if (size.toLowerCase().equals("small")) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_market_list_item_bzbs_size_small, parent, false);
                return new ItemBzBsSmallHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_market_list_item_bzbs, parent, false);
                return new ItemBzBsHolder(view);
            }
        } else if (viewType == VIEW_TYPE_SEARCH) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_search_item, parent, false);
            return new ItemSearchHolder(view);
        } else if (viewType == VIEW_TYPE_SEARCH_HISTORY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_search_history_item, parent, false);
            return new ItemSearchHistoryHolder(view);
        } else if (viewType == VIEW_TYPE_WINNER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_market_list_winner_item, parent, false);
            return new ItemWinnerHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            // The loading row comes from the shared LoadingViewHolder and is used wherever markets
            // holds null.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }

        return null;
    }

    /**
     * Dispatches on the holder's class and not on the view type. Every market holder gets the
     * index into markets, already shifted by the two header positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder classes are unrelated to one another, so the order of these instanceof checks
        // does not change which branch runs.
        if (holder != null) {
            if (holder instanceof ItemDashboardHolder) {
                ((ItemDashboardHolder) holder).onBind();
            } else if (holder instanceof ItemMenuHolder) {
                ((ItemMenuHolder) holder).onBind();
            } else if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).onBind(getPositionItem(position));
            } else if (holder instanceof ItemSmallHolder) {
                ((ItemSmallHolder) holder).onBind(getPositionItem(position));
            } else if (holder instanceof ItemBzBsHolder) {
                ((ItemBzBsHolder) holder).onBind(getPositionItem(position));
            } else if (holder instanceof ItemBzBsSmallHolder) {
                ((ItemBzBsSmallHolder) holder).onBind(getPositionItem(position));
            } else if (holder instanceof ItemSearchHolder) {
                ((ItemSearchHolder) holder).onBind(getPositionItem(position));
            } else if (holder instanceof ItemSearchHistoryHolder) {
                ((ItemSearchHistoryHolder) holder).onBind(getPositionItem(position));
            } else if (holder instanceof ItemWinnerHolder) {
                ((ItemWinnerHolder) holder).onBind(getPositionItem(position));
            } else if (holder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) holder).bind();
            }
        }
    }

    /**
     * Switches both header rows into their collapsed form and redraws the list so that the change
     * reaches rows already on screen.
     */
    public void setHorizontalCampaign() {
        this.isMenuCampaignList = true;
        notifyDataSetChanged();
    }

    /**
     * Position 0 always holds the dashboard header, whatever the data.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Position 1 always holds the menu header, even when marketsMenu is empty.
     */
    private boolean isPositionHeader2(int position) {
        return position == 1;
    }

    /**
     * Works out the type from the position alone. For example, with markets = [A, null], position
     * 0 gives the dashboard header, 1 the menu, 2 A's constructor viewType, and 3 the loading type
     * for the null.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return VIEW_TYPE_DASHBOARD_HEADER;
        } else if (isPositionHeader2(position)) {
            return VIEW_TYPE_MENU_HEADER;
        } else {
            // Looks up the market entry behind this position, so only the stored element decides
            // between a campaign row and a loading row.
            if (markets.get(getPositionItem(position)) == null) {
                return VIEW_TYPE_LOADING;
            } else {
                return viewType;
            }
        }
    }

    /**
     * Dashboard grid at position 0. It acts as the presenter's view, so the presenter answers
     * dashboard clicks through the methods below by opening categories, details, web pages or auto
     * redeem, and by sending analytics.
     */
    private class ItemDashboardHolder extends RecyclerView.ViewHolder implements ViewUiDashboardImp.ViewUiDashboard {

        private FragmentDashboardHeaderListBinding binding;
        private ViewUiDashboardImp.PresenterUiDashboard presenterUiHomeImp;

        ItemDashboardHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The presenter is created and given this holder once per holder, not per bind, so it
            // outlives rebinding and works with whatever the nested adapter last showed.
            presenterUiHomeImp = new PresenterUiDashboardImp(itemView.getContext());
            presenterUiHomeImp.init(this);
        }

        void onBind() {
            // A new two-column layout manager and adapter are made on each bind. Data, span rules
            // and click handling therefore always come from the current dashboard list and flags.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
            // Casts the context to Activity. The holder must therefore be inflated from a parent
            // whose context is an Activity.
            DashboardAdapter mAdapter = new DashboardAdapter((Activity) itemView.getContext());

            // Collapsed mode gives the container zero width and height. Non-collapsed binds leave
            // its layout params untouched.
            if (isMenuCampaignList) {
                FrameLayout.LayoutParams parametrs = new FrameLayout.LayoutParams(
                        0,
                        0);
                binding.contentList.setLayoutParams(parametrs);
            }
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setAdapter(mAdapter);
            binding.recyclerView.setMinimumHeight(1);
            binding.recyclerView.setFocusable(true);
            binding.recyclerView.setFocusableInTouchMode(true);
            // A dashboard item takes one of the two columns only when its size contains "small"
            // and its type is not "campaign_rotate". For example, size "small" with type "cat"
            // gives span 1 (half width), size "small" with type "campaign_rotate" gives span 2,
            // and size "big" gives span 2.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if (mAdapter.getItem(position).getSize().contains("small") && !mAdapter.getItem(position).getType().equals("campaign_rotate")) {
                        return 1;
                    }
                    return 2;
                }
            });
            // The nested adapter receives the adapter's own dashboard list.
            mAdapter.setData(dashboard);
            mAdapter.setClickItemDashboardListener(new DashboardAdapter.ClickItemDashboardListener() {
                @Override
                public void clickItemDashboard(DashboardModel dashboardModel) {
                    // If the device check passes, no token is stored, and the type is one of the
                    // four card types, the user is sent to login with code 100 instead of opening
                    // the item. This happens only when the context is MainActivity; in any other
                    // context the click does nothing.
                    if (DeviceUtils.isSamsung() && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz()) && (dashboardModel.getType().toLowerCase().equals("wallet_card") ||
                            dashboardModel.getType().toLowerCase().equals("get_membercard") ||
                            dashboardModel.getType().toLowerCase().equals("buy_membercard") ||
                            dashboardModel.getType().toLowerCase().equals("cashback_card"))) {
                        if (itemView.getContext() instanceof MainActivity) {
                            ((MainActivity) itemView.getContext()).loginApp(100);
                        }
                    } else {
                        // Every other click goes to the presenter, which calls back into the
                        // ViewUiDashboard methods of this holder.
                        presenterUiHomeImp.clickItemDashboard(dashboardModel);
                    }

                }

                @Override
                public void clickItemDashboardRotate(DashboardModel dashboardModel) {
                    // Same login gate as a normal click, but a rotating item that passes it goes
                    // to the presenter's rotate handler.
                    if (DeviceUtils.isSamsung() && ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz()) && (dashboardModel.getType().toLowerCase().equals("wallet_card") ||
                            dashboardModel.getType().toLowerCase().equals("get_membercard") ||
                            dashboardModel.getType().toLowerCase().equals("buy_membercard") ||
                            dashboardModel.getType().toLowerCase().equals("cashback_card"))) {
                        if (itemView.getContext() instanceof MainActivity) {
                            ((MainActivity) itemView.getContext()).loginApp(100);
                        }
                    } else {
                        presenterUiHomeImp.clickItemDashboardRotate(dashboardModel);
                    }
                }

                @Override
                public void AnalyticsView(String dashboardType, String name) {
                    if (dashboardType.toLowerCase().equals("campaign") || dashboardType.toLowerCase().equals("event") || dashboardType.toLowerCase().equals("media")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Campaign Banner", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("bzbs_campaign") || dashboardType.toLowerCase().equals("bzbs_campaign_ads")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View BZB Campaign Banner", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("bzbs_market")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View BZB Marketplace Banner", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("cat")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Category Banner", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("bzbs_cat")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Bzbs Category Banner", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("wallet_card")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Wallet", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("get_membercard") || dashboardType.toLowerCase().equals("buy_membercard")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Member", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("sub_dashboard")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Sub Dashboard", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("auto_redeem")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Campaign Auto Redeem", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("none")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View None", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("link")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Link", name, false, true);
                    } else if (dashboardType.toLowerCase().equals("openapp")) {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "View Open App", name, false, true);
                    } else {
                        App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "n/a", name, false, true);
                    }
                }
            });
            // The list needs at least two entries, and the last entry's type must be "configlist",
            // for the backdrop to appear: the fixed background color, the shadow, and 4dp of
            // bottom padding. Every other case resets all three, which a recycled holder needs so
            // that an earlier style does not carry over.
            if (ValidateUtils.sizeOf(dashboard) > 1) {
                if (dashboard.get(ValidateUtils.sizeOf(dashboard) - 1).getType().toLowerCase().equals("configlist")) {
                    binding.recyclerView.setBackgroundColor(Color.parseColor("#50ffffff"));
                    ViewUtils.visible(binding.viewShadow);
                    int padding = ScreenUtils.dpToPx(4);
                    binding.recyclerView.setPadding(0, 0, 0, padding);
                } else {
                    binding.recyclerView.setBackgroundColor(Color.TRANSPARENT);
                    ViewUtils.gone(binding.viewShadow);
                    binding.recyclerView.setPadding(0, 0, 0, 0);
                }
            } else {
                binding.recyclerView.setBackgroundColor(Color.TRANSPARENT);
                ViewUtils.gone(binding.viewShadow);
                binding.recyclerView.setPadding(0, 0, 0, 0);
            }
        }

        /**
         * Sends a category chosen by the presenter to the hosting activity. In MainActivity the
         * type picks between sliding to a category and opening a marketplace category, while
         * MarketListActivity always slides. A null or empty category, or any other host, does
         * nothing.
         */
        @Override
        public void selectCategory(@Nullable DashboardModel category, PresenterUiDashboardImp.SelectCategory type) {
            if (itemView.getContext() instanceof MainActivity && ValidateUtils.notEmptyOrNull(category)) {
                if (type == PresenterUiDashboardImp.SelectCategory.Privilege) {
                    ((MainActivity) itemView.getContext()).slideCategory(category.getCat(), category);
                } else if (type == PresenterUiDashboardImp.SelectCategory.PrivilegeMarketPlace) {
                    ((MainActivity) itemView.getContext()).openMarketPlaceBzBsCategory(category.getCat());
                }

            } else if (itemView.getContext() instanceof MarketListActivity && ValidateUtils.notEmptyOrNull(category)) {
                ((MarketListActivity) itemView.getContext()).slideCategory(category.getCat());
            }
        }

        @Override
        public void openMarketPlaceDetail(String id, DashboardModel dashboardModel) {
            itemView.getContext().startActivity(MarketDetailActivity.createIntent(itemView.getContext(), id));
        }

        /**
         * URLs containing the checked short-link prefix open outside the app through ACTION_VIEW.
         * Every other URL opens in WebViewActivity with the given title.
         */
        @Override
        public void openWebByUrl(String url, String title) {
            if (url.contains("https://bit.ly/")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                itemView.getContext().startActivity(browserIntent);
            } else {
                itemView.getContext().startActivity(WebViewActivity.createIntent(itemView.getContext(), url, title));
            }
        }

        /**
         * Without a network an alert is shown and the callback is skipped. The cat argument is not
         * passed on, because the caller's listener gets only nulls and position 0.
         */
        @Override
        public void autoRedeem(String cat) {
            if (!NetUtil.isNetworkAvailable(itemView.getContext())) {
                new DialogApp(itemView.getContext(), false, false).showAlertDialog(null, itemView.getContext().getString(R.string.alert_internet),
                        itemView.getContext().getString(R.string.alert_text_close));
                return;
            }

            if (onClickAutoRedeemItemListener != null) {
                onClickAutoRedeemItemListener.onClick(null, 0, null);
            }
        }

        /**
         * Same type-to-label table as AnalyticsView but with "Click" labels. It is kept separate
         * because the presenter calls it for taps, and it passes false as the final trackEvent
         * flag.
         */
        @Override
        public void AnalyticsClickType(String types, String name) {
            if (types.toLowerCase().equals("campaign") || types.toLowerCase().equals("event") || types.toLowerCase().equals("media")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Campaign Banner", name, false, false);
            } else if (types.toLowerCase().equals("bzbs_campaign") || types.toLowerCase().equals("bzbs_campaign_ads")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click BZB Campaign Banner", name, false, false);
            } else if (types.toLowerCase().equals("bzbs_market")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click BZB Marketplace Banner", name, false, false);
            } else if (types.toLowerCase().equals("cat")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Category Banner", name, false, false);
            } else if (types.toLowerCase().equals("bzbs_cat")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Bzbs Category Banner", name, false, false);
            } else if (types.toLowerCase().equals("wallet_card")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Wallet", name, false, false);
            } else if (types.toLowerCase().equals("get_membercard") || types.toLowerCase().equals("buy_membercard")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Member", name, false, false);
            } else if (types.toLowerCase().equals("sub_dashboard")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Sub Dashboard", name, false, false);
            } else if (types.toLowerCase().equals("auto_redeem")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Campaign Auto Redeem", name, false, false);
            } else if (types.toLowerCase().equals("none")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click None", name, false, false);
            } else if (types.toLowerCase().equals("link")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Link", name, false, false);
            } else if (types.toLowerCase().equals("openapp")) {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "Click Open App", name, false, false);
            } else {
                App.Companion.trackEvent(String.format("Dashboard %1$s", dashboardName), "n/a", name, false, false);
            }
        }
    }

    /**
     * Menu strip at position 1. It reuses the dashboard header layout but fills it with a
     * one-column MarketMenuAdapter over marketsMenu and turns taps into category navigation or
     * cart actions.
     */
    private class ItemMenuHolder extends RecyclerView.ViewHolder {

        private FragmentDashboardHeaderListBinding binding;

        ItemMenuHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind() {
            // One span per row, and the collapse rule is the same as for the dashboard header.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 1);
            MarketMenuAdapter adapter = new MarketMenuAdapter(0);
            if (isMenuCampaignList) {
                FrameLayout.LayoutParams parametrs = new FrameLayout.LayoutParams(
                        0,
                        0);
                binding.contentList.setLayoutParams(parametrs);
            }
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setMinimumHeight(1);
            adapter.setData(marketsMenu);
            // The tapped index i is used on marketsMenu to get the category id. MainActivity opens
            // the marketplace category, MarketListActivity slides to it, and any other host
            // ignores the tap.
            adapter.setOnTabItemListener((view, i) -> {
                if (itemView.getContext() instanceof MainActivity) {
                    ((MainActivity) itemView.getContext()).openMarketPlaceBzBsCategory(marketsMenu.get(i).getId());
                } else if (itemView.getContext() instanceof MarketListActivity) {
                    ((MarketListActivity) itemView.getContext()).slideCategory(marketsMenu.get(i).getId());
                }

            });

            // Cart taps from the menu are passed to the owning fragment only when it is a
            // DashboardWithMarketListFragment.
            adapter.setOnTabCartItemListener(new OnClickItemCallback<MarketPlaceListModel>() {
                @Override
                public void onClick(View view, int position, MarketPlaceListModel data) {
                    if (fragment instanceof DashboardWithMarketListFragment) {
                        ((DashboardWithMarketListFragment) fragment).addToCart(view, data);
                    }
                }
            });
        }
    }

    /**
     * Two fixed header rows plus one per market entry, null placeholders included. For example, 3
     * markets give 5 positions, and an empty list still gives 2.
     */
    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(markets) + 2;
    }

    /**
     * Copies the given elements into the internal list, so later changes to the caller's list are
     * not seen. A null argument makes addAll throw.
     */
    public void setData(ArrayList<MarketPlaceListModel> markets) {
        this.markets.clear();
        this.markets.addAll(markets);
        notifyDataSetChanged();
    }

    /**
     * Redraws only when something was removed, so clearing an already empty list triggers no
     * refresh.
     */
    public void clearData() {
        if (ValidateUtils.sizeOf(markets) > 0) {
            this.markets.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The name is stored before the redraw, so dashboard analytics sent during the next bind use
     * the new name.
     */
    public void setDataDashboard(ArrayList<DashboardModel> markets, String dashboardName) {
        this.dashboardName = dashboardName;
        this.dashboard.clear();
        this.dashboard.addAll(markets);
        notifyDataSetChanged();
    }

    /**
     * Replaces the menu entries and redraws. The menu header shows the new list on its next bind.
     */
    public void setDataMenu(ArrayList<MarketPlaceMenuModel> markets) {
        this.marketsMenu.clear();
        this.marketsMenu.addAll(markets);
        notifyDataSetChanged();
    }

    /**
     * The callback's position argument is an index into markets, not an adapter position.
     */
    public void setOnClickItemListener(OnClickItemCallback listener) {
        this.onClickItemListener = listener;
    }

    public void setOnClickClearListener(OnClickItemCallback listener) {
        this.onClickClearListener = listener;
    }

    public void setOnClickCartItemListener(OnClickItemCallback listener) {
        this.onClickCartItemListener = listener;
    }

    public void setOnClickAutoRedeemItemListener(OnClickItemCallback listener) {
        this.onClickAutoRedeemItemListener = listener;
    }

    /**
     * Adds a scroll listener that calls onLoadMore near the end of the list. Any number of
     * listeners can be added this way; they all share the isLoading flag, so only one request goes
     * out until setLoaded.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener, RecyclerView recyclerView) {
        // Works only for a LinearLayoutManager or a subclass such as GridLayoutManager, because
        // any other layout manager fails this cast.
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The count includes the two header rows, so more than 20 items means at least 19
                // market entries.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Fires when the last visible position is within visibleThreshold of the end. For
                // example, with 25 items, last visible 20 fires because 25 <= 25, and last visible
                // 19 does not because 25 <= 24 is false.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // Requires a downward scroll and more than 20 items. This keeps short lists
                    // and upward scrolls from asking for more pages.
                    if (totalItemCount > 20 && dy > 0) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.onLoadMore();
                        }

                        // Set even when no listener was passed, which then blocks paging until
                        // setLoaded runs.
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Call this after a page has been added, or no further load-more event will fire.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Turns an adapter position into a markets index by skipping the two header rows. For example,
     * position 2 becomes 0.
     */
    private int getPositionItem(int position) {
        return position - 2;
    }

    /**
     * Compact campaign row for VIEW_TYPE_ITEM with size "small". Its presenter, built once per
     * holder, receives each bound market and sets prices, discount text and button state through
     * the ViewUiMenuList methods.
     */
    private class ItemSmallHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListItemSizeSmallBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;

        public ItemSmallHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        /**
         * Position is already an index into markets. The same index is passed to the click
         * callbacks.
         */
        void onBind(int position) {
            MarketPlaceListModel market = markets.get(position);

            // A view event with the label "ID|Name" is sent on every bind, so scrolling a row back
            // into view logs it again.
            App.Companion.trackEvent(String.format("Category-%1$s", categoryName), "View Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, true);
            // The image URL comes from UrlStampWalletBzbs.bzbs.fullImage with the market's
            // full-image URL and ID. The loading placeholder also serves as the error image, and
            // all cache layers are enabled.
            DrawableRequestBuilder requestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", market.getFullImageUrl(),market.getID())));
            requestBuilder.placeholder(R.drawable.bg_loading_600x400);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.error(R.drawable.bg_loading_600x400);
            requestBuilder.into(binding.imgCampaign);


            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            binding.tvAgencyName.setText(ValidateUtils.value(market.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));
            // The selling price is shown on its own, and the original price is formatted into a
            // string resource and struck through below.
            binding.tvPrice.setText(FormatterUtils.formatter.format(market.getPricePerUnit()));
            binding.tvBaht.setText(itemView.getContext().getString(R.string.text_bath));

            binding.tvCampaignDiscount.setText(itemView.getContext().getString(R.string.market_list_txt_price_baht,
                    FormatterUtils.formatter.format(market.getOriginalPrice())));

            // The strike flag is ORed into the existing paint flags, so the view keeps its other
            // flags and a rebind adds nothing new.
            binding.tvCampaignDiscount.setPaintFlags(binding.tvCampaignDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The point value is cast to int for both the plural choice and the display. For
            // example, 2.7 points selects the plural form for 2 and shows 2.
            binding.tvCampaignPointUse.setText(itemView.getContext().getResources().getQuantityString(R.plurals.market_list_use_point,
                    (int) market.getPointPerUnit(), FormatterUtils.formatter.format((int) market.getPointPerUnit())));

            // A difference of expire date minus current date below 1 counts as expired. Otherwise
            // the day count is followed by the days word, with every "s" removed when the count is
            // 1 or less. A null day count is parsed as "0", and non-numeric text would make
            // parseInt throw.
            if ((market.getExpireDate() - market.getCurrentDate()) < 1) {
                binding.textViewTimeLeft.setText(itemView.getContext().getString(R.string.text_campaign_expire));
            } else {
                binding.textViewTimeLeft.setText(ValidateUtils.value(market.getDayRemain())
                        .concat(" " + (Integer.parseInt(ValidateUtils.value(market.getDayRemain(), "0")) > 1 ?
                                itemView.getContext().getString(R.string.market_place_detail_days) :
                                itemView.getContext().getString(R.string.market_place_detail_days).replace("s", ""))));
            }

            // Hands the market to this holder's presenter. The interface methods below are what
            // that presenter can call to change the row.
            presenterUiMenuListAdapterImp.initialMarketList(market);

            // Both the row and its button log the same click event before calling back, so a tap
            // on either counts as one campaign click.
            itemView.setOnClickListener(v -> {
                App.Companion.trackEvent(String.format("Category-%1$s", categoryName), "Click Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, market);
                }
            });

            binding.tvCampaignButtonStatus.setOnClickListener(view -> {
                App.Companion.trackEvent(String.format("Category-%1$s", categoryName), "Click Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                // The cart callback is used only if one is set and the market type is exactly "3".
                // Otherwise the tap falls back to the item callback. The type must not be null
                // here.
                if (onClickCartItemListener != null && market.getType().equals("3")) {
                    onClickCartItemListener.onClick(view, position, market);
                } else {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClick(view, position, market);
                    }
                }
            });

            // The info block is shown only with isShowContent. The bold styling is applied when
            // shown and is not undone in the hidden case.
            if (isShowContent) {
                ViewUtils.visible(binding.contentInfo);
                FontUtils.setBold(binding.tvAgencyName);
                FontUtils.setBold(binding.tvCampaignTypeDiscount);
                FontUtils.setBold(binding.tvPrice);
            } else {
                ViewUtils.gone(binding.contentInfo);
            }

            binding.textViewQuantity.setText(itemView.getContext().getString(R.string.market_list_txt_remaining_qty,
                    FormatterUtils.formatter.format((int) market.getQty())));

            // The remaining-quantity line is always filled but shown only when the admin
            // preference is set.
            if (Pref.get.admin()) {
                ViewUtils.visible(binding.contentQuantity);
            } else {
                ViewUtils.gone(binding.contentQuantity);
            }
        }

        /**
         * Hides or shows the price block together with the struck-through original price.
         */
        @Override
        public void hidePriceAndFullPrice(boolean isHide) {
            if (isHide) {
                ViewUtils.gone(binding.contentPrice);
                ViewUtils.gone(binding.tvCampaignDiscount);
            } else {
                ViewUtils.visible(binding.contentPrice);
                ViewUtils.visible(binding.tvCampaignDiscount);
            }
        }

        /**
         * The point text becomes invisible and keeps its space, while the discount-type label is
         * removed from the layout.
         */
        @Override
        public void hideTypeDiscountAndUserPoint(boolean isHide) {
            if (isHide) {
                ViewUtils.invisible(binding.tvCampaignPointUse);
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.visible(binding.tvCampaignPointUse);
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            }
        }

        /**
         * An empty or null text hides the label. This runs after setText, so a rebind with no text
         * leaves no stale label behind.
         */
        @Override
        public void setTextTypeDiscount(String text) {
            binding.tvCampaignTypeDiscount.setText(text);
            if (ValidateUtils.notEmptyOrNull(text)) {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            }
        }

        @Override
        public void setTextButtonStatus(String text) {
            binding.tvCampaignButtonStatus.setText(text);
        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {
            binding.tvCampaignButtonStatus.setBackgroundColor(color);
        }

        @Override
        public void setTextUsedPoint(String text) {
            binding.tvCampaignPointUse.setText(text);
        }

        @Override
        public void setTextCampaignAlert(String text) {
            binding.tvCampaignAlert.setText(ValidateUtils.value(text));
        }

        /**
         * Has no effect on this row.
         */
        @Override
        public void setListTypeEventAndMedia(boolean isEventAndMedia) {

        }
    }

    /**
     * Full-size campaign row for VIEW_TYPE_ITEM with any size other than "small". It matches the
     * small row apart from a placeholder that depends on size and a time-left text with a "remain"
     * prefix.
     */
    private class ItemHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListItemBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;

        public ItemHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        void onBind(int position) {
            int placeholderId;

            // The placeholder follows the image shape: "medium" uses the 600x300 drawable,
            // "square" the 512x512 one, and anything else the 600x400 one. It serves as both the
            // loading image and the error image.
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                placeholderId = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                placeholderId = R.drawable.bg_loading_512x512;
            } else {
                placeholderId = R.drawable.bg_loading_600x400;
            }

            MarketPlaceListModel market = markets.get(position);

            App.Companion.trackEvent(String.format("Category-%1$s", categoryName), "View Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, true);
            DrawableRequestBuilder requestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", market.getFullImageUrl(),market.getID())));
            requestBuilder.placeholder(placeholderId);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.error(placeholderId);
            requestBuilder.into(binding.imgCampaign);

            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            binding.tvAgencyName.setText(ValidateUtils.value(market.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));
            binding.tvPrice.setText(FormatterUtils.formatter.format(market.getPricePerUnit()));
            binding.tvBaht.setText(itemView.getContext().getString(R.string.text_bath));

            binding.tvCampaignDiscount.setText(itemView.getContext().getString(R.string.market_list_txt_price_baht,
                    FormatterUtils.formatter.format(market.getOriginalPrice())));

            binding.tvCampaignDiscount.setPaintFlags(binding.tvCampaignDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            binding.tvCampaignPointUse.setText(itemView.getContext().getResources().getQuantityString(R.plurals.market_list_use_point,
                    (int) market.getPointPerUnit(), FormatterUtils.formatter.format((int) market.getPointPerUnit())));

            if ((market.getExpireDate() - market.getCurrentDate()) < 1) {
                binding.textViewTimeLeft.setText(itemView.getContext().getString(R.string.text_campaign_expire));
            } else {
                // The text is the remain string, a space, the day count, a space and the days
                // word. For example, a count of "5" gives the remain string, then "5", then the
                // plural days word. The singular form is the same resource with its "s" characters
                // removed.
                binding.textViewTimeLeft.setText(itemView.getContext().getString(R.string.market_list_txt_remain).concat(" ")
                        .concat(ValidateUtils.value(market.getDayRemain())
                                .concat(" " + (Integer.parseInt(ValidateUtils.value(market.getDayRemain(), "0")) > 1 ?
                                        itemView.getContext().getString(R.string.market_place_detail_days) :
                                        itemView.getContext().getString(R.string.market_place_detail_days).replace("s", "")))));
            }

            presenterUiMenuListAdapterImp.initialMarketList(market);

            itemView.setOnClickListener(v -> {
                App.Companion.trackEvent(String.format("Category-%1$s", categoryName), "Click Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, market);
                }
            });

            // Same rule as the row click, except that type "3" markets go to the cart callback
            // when one is set.
            binding.tvCampaignButtonStatus.setOnClickListener(view -> {
                App.Companion.trackEvent(String.format("Category-%1$s", categoryName), "Click Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                if (onClickCartItemListener != null && market.getType().equals("3")) {
                    onClickCartItemListener.onClick(view, position, market);
                } else {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClick(view, position, market);
                    }
                }
            });

            if (isShowContent) {
                FontUtils.setBold(binding.tvAgencyName);
                FontUtils.setBold(binding.tvCampaignTypeDiscount);
                FontUtils.setBold(binding.tvPrice);
                ViewUtils.visible(binding.contentInfo);
            } else {
                ViewUtils.gone(binding.contentInfo);
            }

            binding.textViewQuantity.setText(itemView.getContext().getString(R.string.market_list_txt_remaining_qty,
                    FormatterUtils.formatter.format((int) market.getQty())));

            if (Pref.get.admin()) {
                ViewUtils.visible(binding.contentQuantity);
            } else {
                ViewUtils.gone(binding.contentQuantity);
            }
        }

        @Override
        public void hidePriceAndFullPrice(boolean isHide) {
            if (isHide) {
                ViewUtils.gone(binding.contentPrice);
                ViewUtils.gone(binding.tvCampaignDiscount);
            } else {
                ViewUtils.visible(binding.contentPrice);
                ViewUtils.visible(binding.tvCampaignDiscount);
            }
        }

        /**
         * Point text goes invisible so the row height stays the same, while the discount-type
         * label collapses.
         */
        @Override
        public void hideTypeDiscountAndUserPoint(boolean isHide) {

            if (isHide) {
                ViewUtils.invisible(binding.tvCampaignPointUse);
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.visible(binding.tvCampaignPointUse);
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            }

        }

        @Override
        public void setTextTypeDiscount(String text) {
            binding.tvCampaignTypeDiscount.setText(text);
            if (ValidateUtils.notEmptyOrNull(text)) {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            }
        }

        @Override
        public void setTextButtonStatus(String text) {
            binding.tvCampaignButtonStatus.setText(text);
        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {
            binding.tvCampaignButtonStatus.setBackgroundColor(color);
        }

        @Override
        public void setTextUsedPoint(String text) {
            binding.tvCampaignPointUse.setText(text);
        }

        @Override
        public void setTextCampaignAlert(String text) {
            binding.tvCampaignAlert.setText(ValidateUtils.value(text));
        }

        @Override
        public void setListTypeEventAndMedia(boolean isEventAndMedia) {

        }
    }

    /**
     * Large row for both BZBS view types. VIEW_TYPE_BZBS_ITEM_2 logs under category analytics
     * names, while VIEW_TYPE_BZBS_ITEM also logs a delayed second event under "BZB
     * Category-<categoryName>". The cart icon sends type "3" markets to the cart callback.
     */
    private class ItemBzBsHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListItemBzbsBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;
        /**
         * Kept as a field because hidePriceAndFullPrice reads its discount. So onBind assigns it
         * before calling initialMarketList.
         */
        private MarketPlaceListModel market;

        public ItemBzBsHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        void onBind(int position) {
            market = markets.get(position);

            // The delayed second view event runs through DeleyUtils.handler with 0.5 as its delay
            // argument, and only for VIEW_TYPE_BZBS_ITEM.
            if (viewType == VIEW_TYPE_BZBS_ITEM_2) {
                App.Companion.trackEvent("Category-Shopping", "View BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, true);
            } else {
                App.Companion.trackEvent("BZB Marketplace", "View BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, true);
                // A local copy holds the market bound at this moment, so the delayed event reports
                // this market even if the holder is rebound before it runs.
                MarketPlaceListModel viewed = market;
                DeleyUtils.handler(() -> App.Companion.trackEvent(String.format("BZB Category-%1$s",categoryName), "View BZB Campaign Banner", String.format("%1$s|%2$s", viewed.getID(), viewed.getName()), false, true), 0.5);
            }

            DrawableRequestBuilder requestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", market.getFullImageUrl(),market.getID())));
            requestBuilder.placeholder(R.drawable.bg_loading_600x400);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.error(R.drawable.bg_loading_600x400);
            requestBuilder.into(binding.imgCampaign);


            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));
            // The baht sign is prefixed in code instead of through a resource, and the original
            // price is struck through the same way as in the other rows.
            binding.tvPrice.setText("฿" + FormatterUtils.formatter.format(market.getPricePerUnit()));
            binding.tvPriceOriginal.setText("฿" + FormatterUtils.formatter.format(market.getOriginalPrice()));
            binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            presenterUiMenuListAdapterImp.initialMarketList(market);

            // Logs the click under the category for the second type, or under "BZB Marketplace"
            // plus a delayed category event, and then calls the item callback with this row's
            // market index.
            itemView.setOnClickListener(v -> {
                if (viewType == VIEW_TYPE_BZBS_ITEM_2) {
                    App.Companion.trackEvent(String.format("Category-%1$s",categoryName), "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                } else {
                    App.Companion.trackEvent("BZB Marketplace", "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                    DeleyUtils.handler(() -> App.Companion.trackEvent(String.format("BZB Category-%1$s",categoryName), "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false), 0.5);
                }

                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, market);
                }
            });

            // The icon logs an add-to-cart event only for VIEW_TYPE_BZBS_ITEM. It then follows the
            // cart rule: the cart callback for type "3" when set, and otherwise the item callback.
            binding.imageViewClickItem.setOnClickListener(view -> {
                if (viewType == VIEW_TYPE_BZBS_ITEM_2) {
                    App.Companion.trackEvent(String.format("Category-%1$s",categoryName), "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                } else {
                    App.Companion.trackEvent("BZB Marketplace", "Click Add To Cart", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                    DeleyUtils.handler(() -> App.Companion.trackEvent(String.format("BZB Category-%1$s",categoryName), "Click Add To Cart", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false), 0.5);
                }

                if (onClickCartItemListener != null && market.getType().equals("3")) {
                    onClickCartItemListener.onClick(view, position, market);
                } else {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClick(view, position, market);
                    }
                }
            });

            binding.textViewQuantity.setText(itemView.getContext().getString(R.string.market_list_txt_remaining_qty,
                    FormatterUtils.formatter.format((int) market.getQty())));

            if (Pref.get.admin()) {
                ViewUtils.visible(binding.contentQuantity);
            } else {
                ViewUtils.gone(binding.contentQuantity);
            }
        }

        /**
         * Hidden prices turn the discount text into a see-more prompt and show the see-more icon,
         * leaving the discount view visible. Shown prices restore the cart icon and write the
         * discount as a percentage.
         */
        @Override
        public void hidePriceAndFullPrice(boolean isHide) {
            if (isHide) {
                ViewUtils.gone(binding.contentPrice);
                binding.imageViewClickItem.setImageResource(R.drawable.ic_seemore);
                binding.tvCampaignDiscount.setText(itemView.getContext().getString(R.string.market_list_txt_see_more));
            } else {
                ViewUtils.visible(binding.contentPrice);
                ViewUtils.visible(binding.tvCampaignDiscount);
                binding.imageViewClickItem.setImageResource(R.drawable.ic_cart_2);

                // For example, a discount of 15 shows "15%OFF" in the fixed red with the original
                // price visible. A discount of 0 still shows "0%OFF", but in the light gray color,
                // and the original price turns invisible.
                binding.tvCampaignDiscount.setText(FormatterUtils.formatter.format(market.getDiscount()) + "%OFF");
                binding.tvCampaignDiscount.setTextColor(Color.parseColor("#c62e32"));
                if (ValidateUtils.notEmptyOrNull(market.getDiscount()) && market.getDiscount() > 0) {
                    ViewUtils.visible(binding.tvPriceOriginal);
                } else {
                    binding.tvCampaignDiscount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_light));
                    ViewUtils.invisible(binding.tvPriceOriginal);
                }
            }
        }

        /**
         * Only the discount-type label changes here, because this layout has no points text.
         */
        @Override
        public void hideTypeDiscountAndUserPoint(boolean isHide) {

            if (isHide) {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            }

        }

        @Override
        public void setTextTypeDiscount(String text) {
            binding.tvCampaignTypeDiscount.setText(text);
            if (ValidateUtils.notEmptyOrNull(text)) {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            }
        }

        /**
         * This layout has no status button, points text or alert text, so these presenter
         * callbacks have no effect.
         */
        @Override
        public void setTextButtonStatus(String text) {

        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {

        }

        @Override
        public void setTextUsedPoint(String text) {

        }

        @Override
        public void setTextCampaignAlert(String text) {

        }

        @Override
        public void setListTypeEventAndMedia(boolean isEventAndMedia) {

        }
    }

    /**
     * Small-layout version of the BZBS row, used for both BZBS types when size is "small".
     * Binding, analytics, cart handling and the presenter callbacks are the same as in the large
     * BZBS row.
     */
    private class ItemBzBsSmallHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListItemBzbsSizeSmallBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;
        private MarketPlaceListModel market;

        public ItemBzBsSmallHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        void onBind(int position) {
            // Assigned before initialMarketList, because hidePriceAndFullPrice reads this field's
            // discount.
            market = markets.get(position);

            if (viewType == VIEW_TYPE_BZBS_ITEM_2) {
                App.Companion.trackEvent("Category-Shopping", "View BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, true);
            } else {
                App.Companion.trackEvent("BZB Marketplace", "View BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, true);
                // Fixes the market for the delayed view event, so a quick rebind cannot change
                // what that event reports.
                MarketPlaceListModel viewed = market;
                DeleyUtils.handler(() -> App.Companion.trackEvent(String.format("BZB Category-%1$s",categoryName), "View BZB Campaign Banner", String.format("%1$s|%2$s", viewed.getID(), viewed.getName()), false, true), 0.5);
            }

            DrawableRequestBuilder requestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", market.getFullImageUrl(),market.getID())));
            requestBuilder.placeholder(R.drawable.bg_loading_600x400);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.error(R.drawable.bg_loading_600x400);
            requestBuilder.into(binding.imgCampaign);


            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));
            binding.tvPrice.setText("฿" + FormatterUtils.formatter.format(market.getPricePerUnit()));
            binding.tvPriceOriginal.setText("฿" + FormatterUtils.formatter.format(market.getOriginalPrice()));
            binding.tvPriceOriginal.setPaintFlags(binding.tvPriceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            presenterUiMenuListAdapterImp.initialMarketList(market);

            itemView.setOnClickListener(v -> {
                if (viewType == VIEW_TYPE_BZBS_ITEM_2) {
                    App.Companion.trackEvent(String.format("Category-%1$s",categoryName), "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                } else {
                    App.Companion.trackEvent("BZB Marketplace", "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                    DeleyUtils.handler(() -> App.Companion.trackEvent(String.format("BZB Category-%1$s",categoryName), "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false), 0.5);
                }
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, market);
                }
            });

            binding.imageViewClickItem.setOnClickListener(view -> {
                if (viewType == VIEW_TYPE_BZBS_ITEM_2) {
                    App.Companion.trackEvent(String.format("Category-%1$s",categoryName), "Click BZB Campaign Banner", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                } else {
                    App.Companion.trackEvent("BZB Marketplace", "Click Add To Cart", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                    DeleyUtils.handler(() -> App.Companion.trackEvent(String.format("BZB Category-%1$s",categoryName), "Click Add To Cart", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false), 0.5);
                }

                // Type "3" markets with a cart callback set go to that callback, and anything else
                // goes to the item callback.
                if (onClickCartItemListener != null && market.getType().equals("3")) {
                    onClickCartItemListener.onClick(view, position, market);
                } else {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClick(view, position, market);
                    }
                }
            });

            binding.textViewQuantity.setText(itemView.getContext().getString(R.string.market_list_txt_remaining_qty,
                    FormatterUtils.formatter.format((int) market.getQty())));

            if (Pref.get.admin()) {
                ViewUtils.visible(binding.contentQuantity);
            } else {
                ViewUtils.gone(binding.contentQuantity);
            }
        }

        /**
         * Same two branches as the large BZBS row. The see-more branch leaves the discount text
         * visible as a prompt.
         */
        @Override
        public void hidePriceAndFullPrice(boolean isHide) {
            if (isHide) {
                ViewUtils.gone(binding.contentPrice);
                binding.imageViewClickItem.setImageResource(R.drawable.ic_seemore);
                binding.tvCampaignDiscount.setText(itemView.getContext().getString(R.string.market_list_txt_see_more));
            } else {
                ViewUtils.visible(binding.contentPrice);
                ViewUtils.visible(binding.tvCampaignDiscount);
                binding.imageViewClickItem.setImageResource(R.drawable.ic_cart_2);

                binding.tvCampaignDiscount.setText(FormatterUtils.formatter.format(market.getDiscount()) + "%OFF");
                binding.tvCampaignDiscount.setTextColor(Color.parseColor("#c62e32"));
                // The original price stays visible only for a positive discount. A zero or missing
                // discount grays the percentage text and hides the original price while keeping
                // its space.
                if (ValidateUtils.notEmptyOrNull(market.getDiscount()) && market.getDiscount() > 0) {
                    ViewUtils.visible(binding.tvPriceOriginal);
                } else {
                    binding.tvCampaignDiscount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_light));
                    ViewUtils.invisible(binding.tvPriceOriginal);
                }
            }
        }

        @Override
        public void hideTypeDiscountAndUserPoint(boolean isHide) {
            if (isHide) {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            }

        }

        @Override
        public void setTextTypeDiscount(String text) {
            binding.tvCampaignTypeDiscount.setText(text);
            if (ValidateUtils.notEmptyOrNull(text)) {
                ViewUtils.visible(binding.tvCampaignTypeDiscount);
            } else {
                ViewUtils.gone(binding.tvCampaignTypeDiscount);
            }
        }

        @Override
        public void setTextButtonStatus(String text) {

        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {

        }

        @Override
        public void setTextUsedPoint(String text) {

        }

        @Override
        public void setTextCampaignAlert(String text) {

        }

        @Override
        public void setListTypeEventAndMedia(boolean isEventAndMedia) {

        }
    }

    /**
     * Search-result row. It loads the image with Picasso using only an error placeholder, shows
     * agency and campaign names, and logs a search click before calling the item callback.
     */
    private class ItemSearchHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListSearchItemBinding binding;

        public ItemSearchHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            int placeholderId;

            // The agency name is made bold on every bind, whatever the data.
            FontUtils.setBold(binding.tvAgencyName);

            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                placeholderId = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                placeholderId = R.drawable.bg_loading_512x512;
            } else {
                placeholderId = R.drawable.bg_loading_600x400;
            }

            MarketPlaceListModel market = markets.get(position);

            // No loading placeholder is set, so the image view shows its previous content until
            // the new image arrives or the error image replaces it.
            RequestCreator requestCreator = Picasso.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", market.getFullImageUrl(),market.getID())));
            requestCreator.error(placeholderId);
            requestCreator.into(binding.imgCampaign);


            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            binding.tvAgencyName.setText(ValidateUtils.value(market.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));

            // Search clicks go under the "Search" category with the label "ID|Name", and then
            // reach the shared item callback.
            itemView.setOnClickListener(v -> {
                App.Companion.trackEvent("Search", "Click Output Search", String.format("%1$s|%2$s", market.getID(), market.getName()), false, false);
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, market);
                }
            });


            binding.textViewQuantity.setText(itemView.getContext().getString(R.string.market_list_txt_remaining_qty,
                    FormatterUtils.formatter.format((int) market.getQty())));

            if (Pref.get.admin()) {
                ViewUtils.visible(binding.contentQuantity);
            } else {
                ViewUtils.gone(binding.contentQuantity);
            }
        }
    }

    /**
     * Search-history row. An entry with an ID shows the campaign image, and one without an ID
     * shows a generic history icon. A separate clear icon reports to onClickClearListener.
     */
    private class ItemSearchHistoryHolder extends RecyclerView.ViewHolder {
        private FragmentMarketListSearchHistoryItemBinding binding;

        public ItemSearchHistoryHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            int placeholderId;

            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                placeholderId = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                placeholderId = R.drawable.bg_loading_512x512;
            } else {
                placeholderId = R.drawable.bg_loading_600x400;
            }

            MarketPlaceListModel market = markets.get(position);

            RequestCreator requestCreator;
            // A non-empty ID marks a campaign entry. Its image gets 1dp padding on a white
            // background resource.
            if (ValidateUtils.notEmptyOrNull(market.getID())) {
                requestCreator = Picasso.with(itemView.getContext())
                        .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", market.getFullImageUrl(),market.getID())));
                requestCreator.error(placeholderId);
                requestCreator.into(binding.imgCampaign);

                int padding = ScreenUtils.dpToPx(1);
                binding.imgCampaign.setPadding(padding, padding, padding, padding);
                binding.imgCampaign.setBackgroundResource(R.drawable.noround_white);
            } else {
                // The pending Picasso load is cancelled first, so that a late image from the row's
                // earlier campaign cannot replace the history icon.
                Picasso.with(itemView.getContext()).cancelRequest(binding.imgCampaign);
                binding.imgCampaign.setImageResource(R.drawable.ic_search_history);
                // The icon gets 12dp padding on a transparent background. Both branches set
                // padding and background, so a recycled row never keeps the other branch's
                // styling.
                int padding = ScreenUtils.dpToPx(12);
                binding.imgCampaign.setPadding(padding, padding, padding, padding);
                binding.imgCampaign.setBackgroundColor(Color.TRANSPARENT);
            }


            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            binding.tvAgencyName.setText(ValidateUtils.value(market.getAgencyName()));
            binding.tvCampaignName.setText(ValidateUtils.value(market.getName()));

            // An empty or null agency name removes its line from the layout, so text-only history
            // entries show a single line.
            if (ValidateUtils.notEmptyOrNull(market.getAgencyName())) {
                ViewUtils.visible(binding.tvAgencyName);
            } else {
                ViewUtils.gone(binding.tvAgencyName);
            }

            itemView.setOnClickListener(v -> {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, market);
                }
            });

            // The clear callback gets the same market index and model as a row click, which lets
            // the caller remove that history entry.
            binding.imageViewClear.setOnClickListener(v -> {
                if (onClickClearListener != null) {
                    onClickClearListener.onClick(v, position, market);
                }
            });
        }
    }

    /**
     * Winner row that shows only the campaign image. The presenter still receives the market, but
     * every ViewUiMenuList callback here is empty, so only the image and the click change the row.
     */
    private class ItemWinnerHolder extends RecyclerView.ViewHolder implements ViewUiMarketListAdapterImp.ViewUiMenuList {
        private FragmentMarketListWinnerItemBinding binding;
        private PresenterUiMarketListAdapterImp presenterUiMenuListAdapterImp;

        public ItemWinnerHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            presenterUiMenuListAdapterImp = new PresenterUiMarketListAdapterImp(itemView.getContext());
            presenterUiMenuListAdapterImp.init(this);
        }

        void onBind(int position) {
            int placeholderId;

            // "small" maps to the same 600x400 placeholder as the default case. Only "medium" and
            // "square" give different drawables.
            if (ValidateUtils.value(size).toLowerCase().equals("medium")) {
                placeholderId = R.drawable.bg_loading_600x300;
            } else if (ValidateUtils.value(size).toLowerCase().equals("small")) {
                placeholderId = R.drawable.bg_loading_600x400;
            } else if (ValidateUtils.value(size).toLowerCase().equals("square")) {
                placeholderId = R.drawable.bg_loading_512x512;
            } else {
                placeholderId = R.drawable.bg_loading_600x400;
            }

            MarketPlaceListModel market = markets.get(position);

            DrawableRequestBuilder requestBuilder = Glide.with(itemView.getContext())
                    .load(ValidateUtils.value(UrlStampWalletBzbs.bzbs.fullImage("https://api.example/", market.getFullImageUrl(),market.getID())));
            // Only an error image is set, with no loading placeholder, and all disk cache layers
            // are enabled.
            requestBuilder.error(placeholderId);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into(binding.imgCampaign);


            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }

            presenterUiMenuListAdapterImp.initialMarketList(market);

            // A tap goes straight to the item callback with the market index, with no analytics
            // event.
            itemView.setOnClickListener(v -> {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(v, position, market);
                }
            });

        }

        /**
         * This row has no price, discount, button or alert views, so none of these presenter
         * callbacks change it.
         */
        @Override
        public void hidePriceAndFullPrice(boolean isHide) {

        }

        @Override
        public void hideTypeDiscountAndUserPoint(boolean isHide) {

        }

        @Override
        public void setTextTypeDiscount(String text) {

        }

        @Override
        public void setTextButtonStatus(String text) {

        }

        @Override
        public void setBackgroundButtonStatus(Integer color) {

        }

        @Override
        public void setTextUsedPoint(String text) {

        }

        @Override
        public void setTextCampaignAlert(String text) {

        }

        @Override
        public void setListTypeEventAndMedia(boolean isEventAndMedia) {

        }
    }
}
