/*
 * Declares the contract between the notification presenter and its screen: the presenter loads the
 * notification list with a token and marks one notification read, and the view receives the parsed
 * list or the failure response.
 */
package com.pelleren.libs.kt_lang.notification

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.notification.ToolbarNotificationModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface NotificationMVP {

    interface Presenter : BasePresenter<View> {
        fun callServiceNotification(urlBzbs: String, tokenBzbs: String)
        fun callServiceReadNotification(urlBzbs: String, notificationId: String)
    }

    interface View : InternetView {
        fun successNotification(response: ResponseModel, notification: ArrayList<ToolbarNotificationModel>)
        fun failureNotification(response: ResponseModel)
    }
}
