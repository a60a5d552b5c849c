/*
 * Login result callback: success adds the LoginType and a nullable Facebook model, while failure's
 * response may be null.
 */
package com.pelleren.libs.kt_lang.auth

import com.pelleren.libs.models.login.LoginFacebookModel
import com.pelleren.libs.models.login.LoginType
import com.pelleren.libs.models.request.ResponseModel

interface AuthLoginCallback {
    fun success(responseModel: ResponseModel, loginFacebookModel: LoginFacebookModel?, loginType: LoginType)
    fun failure(responseModel: ResponseModel?)
}
