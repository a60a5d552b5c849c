/*
 * Declares the display callbacks for a stamp screen, so a presenter can drive it without knowing
 * its widgets. The callbacks fall into groups: choosing which action button shows and whether it
 * is enabled, and refreshing the stamp profile, its pages and the stamp total. Others run a
 * phone-number and OTP step, show card info before a redemption or report that it failed, and warn
 * about a missing connection.
 */
package com.pelleren.libs.kt_lang.stamp.my_stamp

import com.pelleren.libs.models.card.InfoCardWalletModel
import com.pelleren.libs.models.otp.ResOTPModel
import com.pelleren.libs.models.purchase.PurchaseModel
import com.pelleren.libs.models.redeem.ConfirmOnDialogRedeemModel
import com.pelleren.libs.models.stamp.StampModel
import com.pelleren.libs.models.stamp.StampPagingModel
import com.pelleren.libs.models.stamp.StampProfileModel
import java.util.ArrayList

interface StampMVP {
    interface View {
        fun showButtonGetStamp()

        fun showButtonActivate()

        fun showButtonRenew()

        fun enabledButton(enabled: Boolean)

        fun updateStampProfileFailure()

        fun updateStampProfile(stampProfileModel: StampProfileModel, stampModel: StampModel)

        /**
         * Unlike initialStampPager, this also takes the page index to show.
         */
        fun updateStampPager(stampPagers: ArrayList<StampPagingModel>, stampProfileModel: StampProfileModel, currentPage: Int)

        fun initialStampPager(stampPagers: ArrayList<StampPagingModel>, stampProfileModel: StampProfileModel)

        fun totalStamp(totalStamp: String)

        fun showEnterOTP(mobileNumber: String, resOTPModel: ResOTPModel)

        fun showEnterPhone()

        fun loadInfoCard()

        fun showInfoCard(infoCardWalletModel: InfoCardWalletModel, purchaseModel: PurchaseModel, confirmDialogDeals: ConfirmOnDialogRedeemModel)

        fun failureInfoCard()

        fun showRenew(stamp: StampModel)

        fun alertInternet()
    }
}
