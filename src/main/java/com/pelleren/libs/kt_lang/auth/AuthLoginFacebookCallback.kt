package com.pelleren.libs.kt_lang.auth

import com.pelleren.libs.models.login.LoginFacebookModel
import com.pelleren.libs.models.login.LoginType
import com.pelleren.libs.models.request.ResponseModel
import org.json.JSONObject

/**
 * Result of a social login; the profile object the provider returned comes back with it.
 */
interface AuthLoginFacebookCallback {
    fun success(responseModel: ResponseModel, loginFacebookModel: LoginFacebookModel?, loginType: LoginType, profile: JSONObject?)
    fun failure(responseModel: ResponseModel?, profile: JSONObject?)
}
