package com.pelleren.libs.kt_lang.utils

import com.pelleren.libs.utils.ValidateUtils

/**
 * The receiver is nullable, so these can be called on a null String without a safe call.
 */
fun String?.notEmptyOrNull():Boolean{
    return ValidateUtils.notEmptyOrNull(this)
}

/**
 * The same check in the plain form most callers write: notEmptyOrNull(value).
 */
@JvmName("notEmptyOrNullValue")
fun notEmptyOrNull(value: String?): Boolean = value.notEmptyOrNull()

fun String?.emptyOrNull():Boolean{
    return ValidateUtils.emptyOrNull(this)
}
