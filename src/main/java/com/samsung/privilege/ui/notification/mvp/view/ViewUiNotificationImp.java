/*
 * Screen-side callbacks for PresenterUiNotificationImp: load results, read-state updates, and one
 * open method for each destination that clickItem reaches. Every open method receives a prepared
 * Intent except openDialogApp and openBadge, which receive text or the item itself.
 */
package com.samsung.privilege.ui.notification.mvp.view;

import android.content.Intent;

import com.pelleren.libs.models.notification.ToolbarNotificationModel;

import java.util.ArrayList;

public class ViewUiNotificationImp {

    public interface ViewUiNotification {
        void successNotification(ArrayList<ToolbarNotificationModel> arrayList);
        void failureNotification();

        void alertInternet();

        void updateRead(int position, ToolbarNotificationModel data);
        void updateReadAll(ArrayList<ToolbarNotificationModel> arrayList);

        void openWebView(Intent intent, String url);

        void openDashboard(Intent intent);

        void openCategory(Intent intent, String ID, long agencyID);

        void openMarketDetail(Intent intent);

        void openReply(Intent intent);

        void openMarketPlace(Intent intent);

        void openCart(Intent intent);

        void openDialogApp(String message, String closeText);

        void openBadge(ToolbarNotificationModel data);
    }
}
