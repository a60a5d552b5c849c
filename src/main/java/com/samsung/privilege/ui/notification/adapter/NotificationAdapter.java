/*
 * Feeds notification models into a RecyclerView, where a null entry in the list shows a loading
 * row and any other entry shows an item row. Each item row owns a presenter that is handed the row
 * as its view when the row is built. Binding passes the model to the presenter, logs a view event
 * keyed on the model's object type, sets the divider and installs a click handler. That handler
 * logs a click event and then forwards to the optional listener. The show/hide methods read text
 * that is already set, so they must follow the text setters.
 */
package com.samsung.privilege.ui.notification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.FragmentNotificationItemBinding;
import com.samsung.privilege.ui.notification.mvp.presenter.PresenterUiNotificationAdapterImp;
import com.samsung.privilege.ui.notification.mvp.view.ViewUiNotificationAdapterImp;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; a null entry marks a loading row (type 1) and is bound by the loading holder,
     * never read as a notification.
     */
    private ArrayList<ToolbarNotificationModel> notifications = new ArrayList<>();
    /**
     * Optional; clicks still log their analytics event when it is null.
     */
    private OnClickItemCallback onClickItemListener;

    @Override
    public int getItemViewType(int position) {
        // Type 1 means loading row and 0 a notification; onCreateViewHolder keys on these same
        // numbers.
        return notifications.get(position) == null ? 1 : 0;
    }

    public void setOnClickItemListener(OnClickItemCallback onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Replaces one slot and redraws only that row; the position must lie inside the list or
     * ArrayList.set throws.
     */
    public void updateItem(int position, ToolbarNotificationModel object) {
        notifications.set(position, object);
        notifyItemChanged(position);
    }

    public void updateAllItem(ArrayList<ToolbarNotificationModel> object) {
        // Keeps the caller's list itself rather than copying it, so edits the caller makes to that
        // list show up on the next redraw.
        notifications = object;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_notification_item, parent, false);
        if (viewType == 0) {
            return new ItemHolder(view);
        } else if (viewType == 1) {
            // Loading rows get their own layout and a LoadingViewHolder instead of an ItemHolder.
            View viewLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(viewLoading);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof ItemHolder)
                ((ItemHolder) holder).onBind(position);
            else if (holder instanceof LoadingViewHolder)
                ((LoadingViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(notifications);
    }

    public void setData(ArrayList<ToolbarNotificationModel> notifications) {
        // Copies the given elements into the adapter's own list, unlike updateAllItem, so the
        // caller's list stays separate from the adapter.
        this.notifications.clear();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements ViewUiNotificationAdapterImp.ViewUiNotificationAdapter {
        private FragmentNotificationItemBinding binding;
        private PresenterUiNotificationAdapterImp presenterUiNotificationAdapterImp;

        ItemHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
            // One presenter per holder, reused across binds; init registers this holder as the
            // view the presenter can drive through the setters below.
            this.presenterUiNotificationAdapterImp = new PresenterUiNotificationAdapterImp(itemView.getContext());
            this.presenterUiNotificationAdapterImp.init(this);
        }

        void onBind(int position) {
            ToolbarNotificationModel item = notifications.get(position);
            // Hands the model to the presenter, which works on the row through this holder's
            // setters.
            presenterUiNotificationAdapterImp.initLayoutNotification(item);

            // Logs a view event on every bind, so a row scrolled back into view logs again; object
            // types not listed here log nothing.
            switch (item.getObjectType()) {
                case "badge":
                    App.Companion.trackEvent("Notification", "View Badge Blink", item.getObject().get_name(), false, true);
                    break;
                case "comment":
                    App.Companion.trackEvent("Notification", "View Request Help", false, true);
                    break;
                case "message":
                    App.Companion.trackEvent("Notification", "View Msg", false, true);
                    break;
                case "cart":
                    App.Companion.trackEvent("Notification", "View Cart", false, true);
                    break;
                case "marketplace":
                    App.Companion.trackEvent("Notification", "View Marketplace", false, true);
                    break;
                case "dashboard":
                    App.Companion.trackEvent("Notification", "View Dashboard", item.getObject().get_message(), false, true);
                    break;
                case "cat":
                    // Category events split on whether the object's agency ID equals the sponsor
                    // ID; the label joins ID and name with a bar, so ID 42 and name Sale give
                    // 42|Sale.
                    if (ValidateUtils.value(item.getObject().getAgencyId()).equals(Constant.getSponsorId(itemView.getContext())))
                        App.Companion.trackEvent("Notification", "View Category", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, true);
                    else
                        App.Companion.trackEvent("Notification", "View Partner Category", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, true);
                    break;
                // Campaign, event, media and ads share one pair of campaign events, split on the
                // sponsor ID the same way as categories.
                case "campaign":
                case "event":
                case "media":
                case "ads":
                    if (ValidateUtils.value(item.getObject().getAgencyId()).equals(Constant.getSponsorId(itemView.getContext())))
                        App.Companion.trackEvent("Notification", "View Campaign", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, true);
                    else
                        App.Companion.trackEvent("Notification", "View Partner Campaign", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, true);
                    break;
                case "link":
                    // URLs that contain the fixed payment prefix get extra query parameters
                    // appended before logging; other URLs are logged unchanged.
                    String linkUrl = item.getObject().getUrl().contains("https://pay-api.example/payment/") ? item.getObject().getUrl() + "&header=false&return_url=sample-app://views/index?id=" : item.getObject().getUrl();
                    App.Companion.trackEvent("Notification", "View Link", linkUrl, false, true);
                    break;
            }

            // Only the last row hides its divider, so no line is drawn below the final item.
            if (position == getItemCount() - 1)
                ViewUtils.invisible(binding.viewLine);
            else
                ViewUtils.visible(binding.viewLine);

            // Replaced on each bind and captures this bind's item and position; it logs a click
            // event that mirrors the view event, with the last flag false instead of true.
            itemView.setOnClickListener((((view) -> {
                switch (item.getObjectType()) {
                    case "badge":
                        App.Companion.trackEvent("Notification", "Click Badge", item.getObject().get_name(), false, false);
                        break;
                    case "comment":
                        App.Companion.trackEvent("Notification", "Click Request Help", false, false);
                        break;
                    case "message":
                        App.Companion.trackEvent("Notification", "Click Msg", false, false);
                        break;
                    case "cart":
                        App.Companion.trackEvent("Notification", "Click Cart", false, false);
                        break;
                    case "marketplace":
                        App.Companion.trackEvent("Notification", "Click Marketplace", false, false);
                        break;
                    case "dashboard":
                        App.Companion.trackEvent("Notification", "Click Dashboard", item.getObject().get_message(), false, false);
                        break;
                    case "cat":
                        if (ValidateUtils.value(item.getObject().getAgencyId()).equals(Constant.getSponsorId(itemView.getContext())))
                            App.Companion.trackEvent("Notification", "Click Category", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, false);
                        else
                            App.Companion.trackEvent("Notification", "Click Partner Category", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, false);
                        break;
                    case "campaign":
                    case "event":
                    case "media":
                    case "ads":
                        if (ValidateUtils.value(item.getObject().getAgencyId()).equals(Constant.getSponsorId(itemView.getContext())))
                            App.Companion.trackEvent("Notification", "Click Campaign", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, false);
                        else
                            App.Companion.trackEvent("Notification", "Click Partner Campaign", String.format("%1$s|%2$s", item.getObject().getID(), item.getObject().getName()), false, false);
                        break;
                    case "link":
                        String linkUrl = item.getObject().getUrl().contains("https://pay-api.example/payment/") ? item.getObject().getUrl() + "&header=false&return_url=sample-app://views/index?id=" : item.getObject().getUrl();
                        App.Companion.trackEvent("Notification", "Click Link", linkUrl, false, false);
                        break;
                }

                // Forwards the clicked view, the bound position and the model after the click
                // event has been logged.
                if (onClickItemListener != null)
                    onClickItemListener.onClick(view, position, item);
            })));
        }

        @Override
        public void setBgReadAndUnRead(boolean isRead) {
            // Read rows are marked selected, so the row's look for read and unread rests on that
            // view state.
            binding.contentNotification.setSelected(isRead);
        }

        @Override
        public void setImage(String image) {
            // An empty or null URL hides the image; otherwise Picasso loads it and shows the
            // placeholder drawable if loading fails.
            if (ValidateUtils.notEmptyOrNull(image)) {
                ViewUtils.visible(binding.imgCampaign);
                RequestCreator mRequest = Picasso.with(itemView.getContext()).load(image);
                mRequest.error(R.drawable.bg_loading_600x300);
                mRequest.into(binding.imgCampaign);
            } else {
                ViewUtils.gone(binding.imgCampaign);
            }
        }

        @Override
        public void setImage(int drawable) {
            // Zero is never a valid resource ID, so it means no image and hides the view.
            if (drawable == 0) {
                ViewUtils.gone(binding.imgCampaign);
            } else {
                ViewUtils.visible(binding.imgCampaign);
                Picasso.with(itemView.getContext()).load(drawable).into(binding.imgCampaign);
            }
        }

        @Override
        public void setMessage(String message) {
            binding.tvMessage.setText(message);
        }

        @Override
        public void setAgencyName(String name) {
            // An empty or null name falls back to the app name string.
            binding.tvAgencyName.setText(ValidateUtils.notEmptyOrNull(name) ? name : itemView.getContext().getString(R.string.app_name));
        }

        @Override
        public void setShowHideAgencyName() {
            // Decides from the text already in the view, so it must run after setAgencyName.
            if (binding.tvAgencyName.getText().length() > 0)
                ViewUtils.visible(binding.tvAgencyName);
            else
                ViewUtils.gone(binding.tvAgencyName);
        }

        @Override
        public void setShowHideMessage() {
            // Decides from the current message text, so it must run after setMessage.
            if (binding.tvMessage.getText().length() > 0)
                ViewUtils.visible(binding.tvMessage);
            else
                ViewUtils.gone(binding.tvMessage);
        }

        @Override
        public void setTimeAgo(String time) {
            binding.tvDate.setText(time);
        }

        @Override
        public void setTypeIcon(int icon) {
            binding.imageViewIcon.setImageResource(icon);
        }
    }
}
