package com.pelleren.libs.kt_lang.utils

/**
 * What every MVP view offers its presenter: a no-network alert and the progress indicator.
 */
interface InternetView {
    fun alertInternet()
    fun showProgress()
    fun hideProgress()
}
