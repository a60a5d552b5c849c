/*
 * Success gets a non-null response; failure's response may be null.
 */
package com.pelleren.libs.kt_lang.auth

import com.pelleren.libs.models.request.ResponseModel

interface ResumeCallback {
    fun success(responseModel: ResponseModel)
    fun failure(responseModel: ResponseModel?)
}
