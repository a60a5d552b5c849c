/*
 * Acts as an app-wide event channel: callers push any object through updateMonitorView and each
 * current subscriber of monitorView receives it; a PublishSubject replays nothing, so later
 * subscribers miss earlier events.
 */
package com.samsung.privilege.mvp

import rx.Observable
import rx.subjects.PublishSubject

class MainSubscription {
    private val subjectAny = PublishSubject.create<Any>()

    val monitorView: Observable<Any>
        get() = subjectAny

    fun updateMonitorView(any: Any) {
        // Locking serializes concurrent emitters, since Rx observers expect onNext calls one at a
        // time.
        synchronized(subjectAny) {
            subjectAny.onNext(any)
        }
    }

    companion object {
        private var mInstance: MainSubscription? = null

        @JvmStatic
        val instance: MainSubscription
            get() {
                if (mInstance == null) {
                    mInstance = MainSubscription()
                }
                return mInstance!!
            }
    }
}
