/*
 * Callbacks used to draw one notification row. setImage takes either a URL string or a drawable
 * resource, and the two show/hide methods take no arguments.
 */
package com.samsung.privilege.ui.notification.mvp.view;

public class ViewUiNotificationAdapterImp {

    public interface ViewUiNotificationAdapter {
        void setBgReadAndUnRead(boolean isUnRead);
        void setImage(String url);
        void setImage(int resource);
        void setAgencyName(String agencyName);
        void setShowHideAgencyName();
        void setMessage(String message);
        void setShowHideMessage();
        void setTimeAgo(String timeAgo);
        void setTypeIcon(int resource);
    }
}
