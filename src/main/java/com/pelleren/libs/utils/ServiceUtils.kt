/*
 * Persists the chosen InputStreamType as its toString text in a private SharedPreferences file and
 * reads it back as a String.
 */
package com.pelleren.libs.utils

import android.content.Context
import com.pelleren.service.http.InputStreamType

class ServiceUtils {
    companion object {
        @JvmStatic
        fun getInputStreamType(context: Context): String {
            val sharedPreferences = context.getSharedPreferences("InputStreamType", Context.MODE_PRIVATE);
            // With no stored value the default is Input_2018_2021's text, and the elvis turns a
            // null result into an empty string.
            return sharedPreferences.getString("KEY_InputStreamType", InputStreamType.Input_2018_2021.toString()) ?: ""
        }

        @JvmStatic
        fun setInputStreamType(context: Context, inputStreamType: InputStreamType) {
            val sharedPreferences = context.getSharedPreferences("InputStreamType", Context.MODE_PRIVATE);
            val editor = sharedPreferences.edit()
            editor.putString("KEY_InputStreamType", inputStreamType.toString())
            editor.apply()
        }
    }
}
