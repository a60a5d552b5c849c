/*
 * Data holder for a single nullable refcode, empty by default.
 */
package com.pelleren.libs.models

data class NotificationOtpResponseModel  (
	var refcode: String? = ""
)
