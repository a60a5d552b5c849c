/*
 * Sets the contract between a login screen and its presenter: the presenter runs the login call
 * and the serial log call, then reports each outcome through the view's matching result callback.
 */
package com.samsung.privilege.service.login

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.models.request.ResponseModel
import com.pelleren.libs.v2.common.BasePresenter

interface LoginSCSMVP {

    interface View: InternetView {

        fun resultLoginSCS(success:Boolean, response: ResponseModel)

        fun resultLog(success:Boolean)

    }

    interface Presenter: BasePresenter<View> {

        fun callServiceLoginSCS(username:String, password:String)

        fun callServiceLog()

    }
}
