/*
 * This is the contract between the NFC presenter and its screen. The presenter posts a scanned tag
 * token and answers each request with at most one View callback. That callback is chosen by the
 * type of the first plan in the reply, and responseFailureNFC covers missing data or unknown
 * types.
 */
package com.pelleren.libs.kt_lang.nfc

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

internal interface NfcMVP {

    interface View : InternetView {

        /**
         * type names the plan whose required field was missing; callers that omit it get None, as
         * do unknown or absent plan types.
         */
        fun responseFailureNFC(response: ResponseModel?, type: NFCCampaignType? = NFCCampaignType.None)

        fun responseOpenAppNFC(response: ResponseModel?)

        fun responseRedeemNFC(response: ResponseModel?, campaignId: String, nfcInfo: String?, locationId: String?)

        fun responseCampaignNFC(response: ResponseModel?, campaignId: String)

        fun responseLinkOrVideoNFC(response: ResponseModel?, url: String)

        fun responseAdsNFC(response: ResponseModel?)

        fun responsePostNFC(response: ResponseModel?)

        fun responseShareNFC(response: ResponseModel?)

        fun responseCheckinNFC(response: ResponseModel?)
    }

    interface Presenter : BasePresenter<View> {

        fun callServiceNFC(urlBzbs: String, tokenBzbs: String, code: String)
    }

    enum class NFCCampaignType {
        None,
        Campaign,
        Ads,
        Redeem,
        linkOrVideo,
        Share,
        Post,
        OpenApp,
        CheckIn
    }
}
