/*
 * Fills one notification row from a ToolbarNotificationModel by calling the
 * ViewUiNotificationAdapter set through init, so init must run before initLayoutNotification or
 * the first view call throws a NullPointerException. The object type string picks which image,
 * sender name, message text and type icon the row gets. Items with no object, and types that match
 * no branch, share one fallback. After the content is set, the view is asked to show or hide the
 * name and message lines, and the relative time is written last.
 */
package com.samsung.privilege.ui.notification.mvp.presenter;

import android.content.Context;

import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.notification.mvp.view.ViewUiNotificationAdapterImp.ViewUiNotificationAdapter;

public class PresenterUiNotificationAdapterImp {

    /**
     * Supplies the app name string and the context that DateUtils.timeAgo needs.
     */
    private final Context mContext;

    /**
     * Stays null until init is called.
     */
    public ViewUiNotificationAdapter view;

    public PresenterUiNotificationAdapterImp(Context mContext) {
        this.mContext = mContext;
    }

    public void init(ViewUiNotificationAdapter view) {
        this.view = view;
    }

    /**
     * createTime is multiplied by 1000L so that the math is done in long; for example,
     * 1,700,000,000 seconds becomes 1,700,000,000,000 ms, which is past the int range.
     */
    public void initLayoutNotification(ToolbarNotificationModel item) {

        // Passes the inverse of the read flag, so true here means the row is styled as unread.
        view.setBgReadAndUnRead(!item.isIsRead());

        // With no object, the row falls back to the app name, an empty message and the
        // category icon.
        if (item.getObject() != null) {
            // The comparisons run in order and the first match wins. These five types are the only
            // ones that load a remote image, built from the base address, the object's full-image
            // URL and its ID.
            if (ValidateUtils.value(item.getObjectType()).equals("campaign")
                    || ValidateUtils.value(item.getObjectType()).equals("campaign_ads")
                    || ValidateUtils.value(item.getObjectType()).equals("ads")
                    || ValidateUtils.value(item.getObjectType()).equals("event")
                    || ValidateUtils.value(item.getObjectType()).equals("media")) {

                view.setImage(UrlStampWalletBzbs.bzbs.fullImage("https://api.rewards-service.example/", item.getObject().getFullImageUrl(), item.getObject().getID()));
                view.setAgencyName(ValidateUtils.value(item.getObject().getAgencyName()));
                view.setMessage(ValidateUtils.value(item.getObject().getName()));
                view.setTypeIcon(R.drawable.ic_notification_type_campaign);

            } else if (ValidateUtils.value(item.getObjectType()).equals("comment")) {

                // Text-only types pass 0 to the int overload of setImage instead of a URL.
                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage(ValidateUtils.value(item.getObject().getMessage()));
                view.setTypeIcon(R.drawable.ic_notification_type_comment);

            } else if (ValidateUtils.value(item.getObjectType()).equals("link")) {

                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                // The link, cart, dashboard, marketplace and message types read get_message, while
                // comment reads getMessage.
                view.setMessage(ValidateUtils.value(item.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_link);

            } else if (ValidateUtils.value(item.getObjectType()).equals("cart")) {

                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage(ValidateUtils.value(item.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_cart);

            } else if (ValidateUtils.value(item.getObjectType()).equals("dashboard")) {

                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage(ValidateUtils.value(item.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_category);

            } else if (ValidateUtils.value(item.getObjectType()).equals("marketplace")) {

                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage(ValidateUtils.value(item.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_campaign);

            } else if (ValidateUtils.value(item.getObjectType()).equals("message")) {

                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage(ValidateUtils.value(item.getObject().get_message()));
                view.setTypeIcon(R.drawable.ic_notification_type_message);

            } else if (ValidateUtils.value(item.getObjectType()).equals("cat") || ValidateUtils.value(item.getObjectType()).equals("bzbs_cat")) {

                view.setImage(0);
                view.setAgencyName(mContext.getString(R.string.app_name));
                view.setMessage(ValidateUtils.value(item.getObject().getName()));
                view.setTypeIcon(R.drawable.ic_notification_type_category);
            } else if (ValidateUtils.value(item.getObjectType()).equals("badge")) {

                view.setImage(0);
                // Badges put the object's get_name in the sender slot and its description in the
                // message line.
                view.setAgencyName(ValidateUtils.value(item.getObject().get_name()));
                view.setMessage(ValidateUtils.value(item.getObject().getDescription()));
                view.setTypeIcon(R.drawable.ic_notification_type_campaign);
            } else {

                // Any unlisted object type falls back to the same row as an item with no object.
                setAppDefaults();
            }
        } else {
            setAppDefaults();
        }

        // Both visibility calls run after every branch, so they act on the name and message that
        // were just set.
        view.setShowHideAgencyName();

        view.setShowHideMessage();

        // create time is in seconds
        view.setTimeAgo(DateUtils.timeAgo(mContext, item.getCreateTime() * 1000L));
    }

    /**
     * Used both for a missing object and for an unknown type: no image, the app name, an empty
     * message and the category icon.
     */
    private void setAppDefaults() {
        view.setImage(0);
        view.setAgencyName(mContext.getString(R.string.app_name));
        view.setMessage("");
        view.setTypeIcon(R.drawable.ic_notification_type_category);
    }
}
