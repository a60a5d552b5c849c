/*
 * Declares the contract for creating a wallet member card and verifying its authentication. The
 * view gets success or failure with the server ResponseModel, and a successful create also
 * receives the parsed CreateCardModel.
 */
package com.pelleren.libs.kt_lang.card.create_card

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.card.CreateCardModel
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface CardMVP {

    interface View : InternetView {
        fun createCardSuccess(response: ResponseModel, card: CreateCardModel)

        fun createCardFailure(response: ResponseModel)

        fun verifyAuthenCardSuccess(response: ResponseModel)

        fun verifyAuthenCardFailure(response: ResponseModel)
    }

    interface Presenter : BasePresenter<View> {
        fun callCreateCard(urlWallet: String, issuer: String)

        fun callVerifyAuthenMemberCard(urlWallet: String)
    }
}
