/*
 * Result callback for an auth request: success always has a response, while failure's response may
 * be null.
 */
package com.pelleren.libs.kt_lang.auth

import com.pelleren.libs.models.login.LoginFacebookModel
import com.pelleren.libs.models.request.ResponseModel

interface AuthCallback {
    fun success(responseModel: ResponseModel, loginFacebookModel: LoginFacebookModel?)
    fun failure(responseModel: ResponseModel?)
}
