/*
 * Gson maps a token response onto these mutable nullable fields; each SerializedName key, not the
 * property name, decides binding, so refreshToken reads refresh_token.
 */
package com.pelleren.libs.models.login

import com.google.gson.annotations.SerializedName

open class LineLoginModel {
    @SerializedName("access_token")
    var access_token: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("expires_in")
    var expires_in: Long? = null

    @SerializedName("token_type")
    var token_type: String? = null

    @SerializedName("scope")
    var scope: String? = null

    @SerializedName("createdAt")
    var createdAt: Double? = null
}
