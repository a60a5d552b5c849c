/*
 * Contract between the consent screen and its presenter, bound through BasePresenter: the
 * presenter loads or saves consent against a base URL and reports back through the view's success
 * and failure callbacks.
 */
package com.pelleren.libs.kt_lang.pdpa

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.papd_consent.PDPAConsentModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface PDPAConsentMVP {

    interface ViewPDPAConsent: InternetView {
        fun successGetPDPAConsent(response: ResponseModel, pdpaConsentModel: PDPAConsentModel?)
        fun successSetPDPAConsent(response: ResponseModel, pdpaConsentModel: PDPAConsentModel?)
        fun showFailureSetPDPAConsent(response: ResponseModel)
    }

    interface PDPAConsentPresenter: BasePresenter<ViewPDPAConsent> {
        fun callServiceGetPDPAConsent(urlBuzz: String)
        /**
         * Each consent field may be null, and a null field is left out of the request.
         */
        fun callServiceSetPDPAConsent(urlBuzz: String,
                                      termAndCondition: String?,
                                      dataPrivacy: String?,
                                      marketingOption: String?)
    }
}
