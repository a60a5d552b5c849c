/*
 * Builds an in-memory InputStream from string resources in this library's R class, with one method
 * per resource set. Each method reads a begin part, 28 numbered parts and an end part in a fixed
 * order and joins them with the cr_sl_n resource. It then encodes the result as UTF-8 and wraps
 * the bytes in a ByteArrayInputStream. The two methods differ only in the suffix of the part names
 * they read. Nothing is cached, so every call re-reads the resources and returns a new stream.
 */
package com.pelleren.service.http

import android.content.Context
import com.pelleren.libs.v2.R
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.Charset

object HttpInputStream {

    // Joins the string resource parts, separated by cr_sl_n, into a UTF-8 stream
    @JvmStatic
    fun inputStream2015_2018(mContext: Context) : InputStream {
        // Parts are read in the order 15, 12, 22, 13, 25, 16, 23, 02, 11, 19, 24, 01, 26, 27, 17,
        // 20, 03, 07, 18, 10, 14, 21, 09, 08, 06, 04, 28, 05, not numerically, and the stream
        // follows that order, so reordering lines changes the output. A separator also sits right
        // after cr_b and right before cr_e, giving 29 separators between 30 pieces.
        val strXMl = mContext.getString(R.string.cr_b) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_15_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_12_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_22_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_13_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_25_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_16_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_23_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_02_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_11_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_19_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_24_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_01_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_26_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_27_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_17_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_20_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_03_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_07_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_18_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_10_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_14_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_21_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_09_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_08_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_06_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_04_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_28_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_05_2015_2018) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.cr_e)
        // getString resolves against the context's current configuration, so a resource with
        // alternative values yields different bytes. The returned stream holds no system handle,
        // so leaving it unclosed frees nothing extra.
        return ByteArrayInputStream(strXMl.toByteArray(Charset.forName("UTF-8")))
    }

    @JvmStatic
    fun inputStream2018_2021(mContext: Context) : InputStream {
        // Same layout and part order as inputStream2015_2018, reading the _2018_2021 resources
        // instead. The order is written out separately here, so a change in one method does not
        // carry over to the other.
        val strXMl = mContext.getString(R.string.cr_b) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_15_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_12_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_22_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_13_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_25_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_16_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_23_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_02_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_11_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_19_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_24_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_01_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_26_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_27_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_17_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_20_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_03_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_07_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_18_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_10_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_14_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_21_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_09_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_08_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_06_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_04_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_28_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.abc_list_press_type_05_2018_2021) +
                mContext.getString(R.string.cr_sl_n) + mContext.getString(R.string.cr_e)
        // The whole joined string and its encoded byte copy are both held in memory before the
        // stream is returned. An empty resource part simply leaves two separators next to each
        // other.
        return ByteArrayInputStream(strXMl.toByteArray(Charset.forName("UTF-8")))
    }
}
