/*
 * Declares the contracts between chat screens and their presenters, grouped under one namespace
 * interface. ActionPresenter gathers camera, gallery and scan results through activities or
 * fragments and reports each outcome to an ActionView as an ActionType plus an optional
 * ActionResult; onActivityResult is where the returned intents come back in. Presenter issues the
 * chat network calls, taking the base URL and token on every call, and View receives paired
 * success and failure callbacks plus upload progress. Both presenters extend BasePresenter, which
 * in implementations such as DashboardPresenter is how the view gets attached.
 */
package com.pelleren.libs.kt_lang.card.create_card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.action.BuzzeBeesPointModel
import com.pelleren.libs.models.chat.RequestHelpCodeModel
import com.pelleren.libs.models.chat.ReviewModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter
import java.io.File
import java.util.ArrayList

interface ChatMVP {

    interface ActionPresenter : BasePresenter<ActionView> {
        fun init(mActivity: Activity)
        /**
         * The Fragment overloads take a separate Context alongside the fragment, while the
         * Activity overloads take only the activity.
         */
        fun openCamera(fragment: Fragment, mContext: Context)
        fun openCamera(mActivity: Activity)
        fun pickImage(fragment: Fragment, mContext: Context)
        fun pickImage(mActivity: Activity)
        fun scan(mActivity: Activity)
        /**
         * Receives the standard Activity result values; data is nullable because a result may come
         * back with no Intent.
         */
        fun onActivityResult(mActivity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * Both fields are nullable and uri defaults to null, so a result may carry a source string, a
     * Uri, both or neither.
     */
    data class ActionResult(val source: String?, val uri: Uri? = null)

    enum class ActionType {
        /**
         * NONE sits alongside the four action kinds as a value that names no particular action.
         */
        Scan, Camera, PickImage, Document, NONE
    }

    interface ActionView {
        /**
         * Success and the nullable result are passed separately, so a result can be absent whether
         * or not success is true.
         */
        fun onActionResult(actionType: ActionType, success: Boolean, result: ActionResult?)
    }

    interface Presenter : BasePresenter<View> {
        fun callServicePostReply(
            urlBzbs: String,
            tokenBzbs: String,
            buzzKey: String,
            message: String,
            module: String?,
            rowkey: String?
        )

        /**
         * image and sticker are nullable, so a post can go out with either, both or neither
         * alongside the message.
         */
        fun callServicePost(
            urlBzbs: String,
            tokenBzbs: String,
            campaignId: String,
            message: String,
            image: File?,
            sticker: String?
        )

        fun callServicePostRequestHelp(
            urlBzbs: String,
            tokenBzbs: String,
            userId: String,
            message: String,
            image: File?,
            module: String?,
            campaignId: String?
        )

        fun callServiceRequestHelp(
            urlBzbs: String,
            tokenBzbs: String,
            userId: String,
            rowKey: String?,
            module: String?,
            campaignId: String?
        )

        fun callServiceReply(
            urlBzbs: String,
            tokenBzbs: String,
            keyBuzz: String?,
            rowKey: String?,
            module: String?
        )

        fun callServiceReplyByUserNotification(
            urlBzbs: String,
            tokenBzbs: String,
            keyBuzz: String?,
            module: String?,
            rowkey: String?
        )

        fun callServiceLike(urlBzbs: String, tokenBzbs: String, buzzKey: String, isLike: Boolean)
        fun callServiceReview(urlBzbs: String, tokenBzbs: String, campaignId: String, rowKey: String?)
        fun callServiceCode(urlBzbs: String, tokenBzbs: String, prefix: String)
        fun disableProgress()
    }

    interface View : InternetView {
        /**
         * Each success callback pairs the raw ResponseModel with the parsed model so the receiver
         * keeps the full response, while each failure callback gets only the response.
         */
        fun successPost(response: ResponseModel, review: ReviewModel)
        fun failurePost(response: ResponseModel)
        fun successReplyByUserNotification(response: ResponseModel, review: ReviewModel)
        fun failureReplyByUserNotification(response: ResponseModel)
        /**
         * Carries the raw byte counts together with a progress Float that is already worked out,
         * so the view does not need to divide them itself.
         */
        fun progressPost(uploadSize: Long, totalUploadSize: Long, progress: Float)
        fun successChatCode(response: ResponseModel, chatCode: RequestHelpCodeModel)
        fun failureChatCode(response: ResponseModel)
        fun successChatReviewList(response: ResponseModel, reviews: ArrayList<ReviewModel>)
        fun failureChatReviewList(response: ResponseModel)
        fun successLike(response: ResponseModel, like: BuzzeBeesPointModel)
        fun successUnLike(response: ResponseModel, unlike: BuzzeBeesPointModel)
        fun failureLike(response: ResponseModel)
    }
}
