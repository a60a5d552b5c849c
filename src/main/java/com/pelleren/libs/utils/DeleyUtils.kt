package com.pelleren.libs.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread: at once (posted), or after a delay given in seconds.
 */
object DeleyUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun handler(callback: Runnable) {
        handler.post(callback)
    }

    @JvmStatic
    fun handler(callback: Runnable, seconds: Double) {
        handler.postDelayed(callback, (seconds * 1000).toLong())
    }

    @JvmStatic
    fun handler(context: Context, callback: CallbackThread) {
        Handler(context.mainLooper).post(callback)
    }

    /**
     * Work written as onHandler(); it is a Runnable, so it goes to every handler form.
     */
    interface CallbackThread : Runnable {
        fun onHandler()

        override fun run() {
            onHandler()
        }
    }
}
