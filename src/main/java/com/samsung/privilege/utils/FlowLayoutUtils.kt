/*
 * Wraps a FlowLayout that switches between progress, content and empty modes, and drives the
 * image, title and retry views inside its empty state. init must come first: it stores the layout
 * and setup looks up the child views by id, so before that every setter is a silent no-op through
 * the null-safe calls. retryCallback may be set before or after init, because the click listeners
 * read the callback field only when tapped.
 */
package com.samsung.privilege.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evtevan.flowlayout.FlowLayout
import com.pelleren.libs.utils.ViewUtils
import com.samsung.privilege.R

import kotlin.jvm.JvmOverloads

class FlowLayoutUtils(mContext: Context) {

    private var flowLayout: FlowLayout? = null

    private var callback: CallbackRetry? = null
    private var btnRetry: Button? = null
    private var imgEmpty: ImageView? = null
    private var tvEmptyTitle: TextView? = null
    private var layoutRoot: LinearLayout? = null

    fun init(flowLayout: FlowLayout, connection: Boolean) {
        this.flowLayout = flowLayout
        flowLayout?.setConnectivityAware(connection)
        setup()
    }

    private fun setup() {
        flowLayout?.let {
            btnRetry = it.findViewById(R.id.btn_retry)
            tvEmptyTitle = it.findViewById(R.id.tv_empty_title)
            imgEmpty = it.findViewById(R.id.img_empty)
            layoutRoot = it.findViewById(R.id.layout_root)
        }
        // The retry button and the whole root layout forward taps to the same callback, and a null
        // callback makes a tap do nothing.
        btnRetry?.setOnClickListener { callback?.click() }
        layoutRoot?.setOnClickListener { callback?.click() }
    }

    /**
     * Only non-null arguments are applied, so omitted ones keep the current image or text.
     */
    @JvmOverloads fun setView(img: Int? = null, title: String? = null, retry: String? = null) {
        img?.let { imgEmpty?.setImageResource(it) }
        title?.let { tvEmptyTitle?.text = it }
        retry?.let { btnRetry?.text = it }
    }

    /**
     * Every view is hidden first, so any view whose argument is omitted ends up GONE; for example
     * visibility(title = View.VISIBLE) shows only the title.
     */
    @JvmOverloads fun visibility(img: Int? = null, title: Int? = null, retry: Int? = null) {
        imgEmpty?.visibility = View.GONE
        tvEmptyTitle?.visibility = View.GONE
        btnRetry?.visibility = View.GONE
        img?.let { imgEmpty?.visibility = it }
        title?.let { tvEmptyTitle?.visibility = it }
        retry?.let { btnRetry?.visibility = it }
    }

    fun setText(msg: String?) {
        msg?.let { tvEmptyTitle?.text = it }
    }

    fun setImage(img: Int?) {
        img?.let { imgEmpty?.setImageResource(it) }
    }

    /**
     * Unlike visibility, this changes only the retry button and leaves the image and title as they
     * are.
     */
    fun visibilityButton(show: Boolean) {
        if (show) {
            ViewUtils.visible(btnRetry)
        } else {
            ViewUtils.gone(btnRetry)
        }
    }

    fun visibilityImage(show: Int) {
        imgEmpty?.visibility = show
    }

    fun retryCallback(callback: CallbackRetry?) {
        this.callback = callback
    }

    fun progress() {
        flowLayout?.setMode(FlowLayout.MODE.PROGRESS)
    }

    fun content() {
        flowLayout?.setMode(FlowLayout.MODE.CONTENT)
    }

    fun empty() {
        flowLayout?.setMode(FlowLayout.MODE.EMPTY)
    }

    fun hideStatus() {
        flowLayout?.hideStatusBar()
    }

    interface CallbackRetry {
        fun click()
    }

}
