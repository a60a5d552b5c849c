/*
 * Starts shared libraries, dependency injection, fonts and several analytics back ends when the
 * process starts, then offers static tracking helpers through the companion object. The companion
 * holds the shared state: the application instance, the Dagger component, a weak reference to the
 * current activity, the Firebase and Facebook loggers, and the Matomo tracker. onCreate must set
 * instance before initAppComponent and getTracker run, because both read getInstance().
 * initailFirebase must receive an activity before trackScreen can report to Firebase. Each
 * tracking helper sends to every back end in its own try block, so a failure in one back end does
 * not stop the others.
 */
package com.samsung.privilege

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.multidex.MultiDexApplication

import com.pelleren.libs.analytics.AnalyticsUtilsV2
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.UserPref
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.CacheLibs
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.samsung.privilege.di.component.AppComponent
import com.samsung.privilege.di.component.DaggerAppComponent
import com.samsung.privilege.di.module.AppModule
import com.samsung.privilege.di.module.UtilAppModule
import com.samsung.privilege.service.user_tracking.ModuleUserTracking
import com.samsung.privilege.utils.FontUtils
import com.drabelio.builder.buildconfig.DrabelioBuildConfig
import com.drabelio.builder.buildconfig.DrabelioConfig

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import org.matomo.sdk.Matomo
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.CustomDimension
import org.matomo.sdk.extra.TrackHelper

import rx_activity_result.RxActivityResult

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The locale lint is suppressed because screen names are lowercased with the device
 * locale, so the same name can come out differently on devices with different locales.
 */
@SuppressLint("DefaultLocale")
class App : MultiDexApplication() {

    /**
     * Returns the component kept in the companion. It is null until initAppComponent has run,
     * which onCreate does.
     */
    fun getAppComponent(): AppComponent? {
        return appComponent
    }

    companion object {
        /**
         * Assigned as the first step after super.onCreate(), so it is null only before the
         * application object starts.
         */
        private var instance : App? = null
        private var appComponent : AppComponent? = null
        /**
         * Held weakly so the companion does not keep a finished activity in memory. Once that
         * activity is collected, get() returns null and trackScreen skips its Firebase step.
         */
        private var mActivity: WeakReference<Activity>? = null
        /**
         * Stays null until initailFirebase succeeds. Until then the !! in trackEvent throws, and
         * the surrounding catch only logs a warning.
         */
        private var mFirebaseAnalytics: FirebaseAnalytics? = null

        fun getInstance(): App? {
            return instance
        }

        fun setAppComponent(component: AppComponent?) {
            appComponent = component
        }

        fun getMActivity(): Activity? {
            return mActivity?.get()
        }

        fun getMFirebaseAnalytics(): FirebaseAnalytics? {
            return mFirebaseAnalytics
        }

        fun setMFirebaseAnalytics(firebaseAnalytics: FirebaseAnalytics?) {
            mFirebaseAnalytics = firebaseAnalytics
        }

        /**
         * Passes getInstance() to both modules, so it must run after onCreate has assigned
         * instance. Any earlier call would hand the modules null.
         */
        fun initAppComponent() {
            val builder: DaggerAppComponent.Builder = DaggerAppComponent.builder()
            builder.appModule(AppModule(getInstance(), getInstance()))
            builder.utilAppModule(UtilAppModule(getInstance()))
            setAppComponent(builder.build())
        }

        private var logger: AppEventsLogger? = null
        /**
         * Returned by getCurrency. The Facebook log helpers do not read it; they take their own
         * currency argument instead.
         */
        private var currency: String = "Baht"

        fun getBuzzebeesTracker(): Tracker? {
            return buzzebeesTracker
        }

        fun setBuzzebeesTracker(buzzebeesTracker: Tracker?) {
            App.buzzebeesTracker = buzzebeesTracker
        }

        fun getLogger(): AppEventsLogger? {
            return logger
        }

        fun setLogger(logger: AppEventsLogger?) {
            Companion.logger = logger
        }

        fun getCurrency(): String {
            return currency
        }

        /**
         * When the tracker has not been built yet, the !! throws a NullPointerException that is
         * caught and printed, so the user id is dropped rather than kept for later.
         */
        fun trackUserId(user_id: String?) {
            try {
                buzzebeesTracker!!.userId = user_id
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Builds the Matomo tracker once and returns the same instance on later calls. The lock on
         * the companion stops two threads that call it first from each building a tracker.
         */
        @Synchronized
        fun getTracker(): Tracker? {
            if (getBuzzebeesTracker() == null) {
                setBuzzebeesTracker(
                    TrackerBuilder.createDefault(
                        "https://analytics.example/matomo.php",
                        45
                    ).build(Matomo.getInstance(getInstance()))
                )
            }
            return getBuzzebeesTracker()
        }

        /**
         * Stores the activity weakly, then fetches the Firebase instance. If that fetch throws,
         * the error is logged and the earlier Firebase value is kept.
         */
        fun initailFirebase(mActivity: Activity) {
            App.mActivity = WeakReference(mActivity)
            try {
                setMFirebaseAnalytics(FirebaseAnalytics.getInstance(mActivity))
            } catch (e: Exception) {
                Logg.e("Firebase Analytic Exception: $e")
            }
        }

        /**
         * Sends one screen name to three back ends. For example, "My Coupons" goes unchanged to
         * AnalyticsUtilsV2 and Matomo, while Firebase receives "my_coupons" with the current
         * activity.
         */
        fun trackScreen(screen: String, isAll: Boolean) {
            try {
                AnalyticsUtilsV2.sendAnalyticsScreen(screen)
            } catch (e: Exception) {
                Logg.w("GG Exception:= $e")
            }
            try {
                // Reads the weak reference once into a local, so the null check and the Firebase
                // call both use the same activity.
                val mActivity = mActivity?.get()
                if(mActivity!=null) {
                    if(mFirebaseAnalytics!=null)
                        mFirebaseAnalytics?.setCurrentScreen(mActivity, screen.replace(" ", "_").lowercase(Locale.getDefault()), null)
                }
            } catch (e: Exception) {
                Logg.w("FiB trackScreen Exception:= $e")
            }
            try {
                // Uses the buzzebeesTracker field directly instead of getTracker(), so this method
                // never creates the tracker.
                TrackHelper.track().screen(screen).with(
                    buzzebeesTracker
                )
            } catch (e: Exception) {
                Logg.w("MTM trackScreen Exception:= $e")
            }
        }

        /**
         * Sends a labelled event to every back end. For example, category "Coupon Detail", action
         * "Click Buy" and label "x" reach Firebase as event "coupon_detail" with events
         * "click_buy" and labels "x".
         */
        fun trackEvent(category: String, action: String, label: String,
                       isAll: Boolean, isScroll: Boolean) {
            try {
                AnalyticsUtilsV2.sendAnalyticsEvent(category, action, label)
                if(!isScroll && UserPref.Get.versionNote().isCallAPITrackingScrollingUser)
                    ModuleUserTracking.track(getInstance()!!, category, action,
                        label
                    )
            } catch (e: Exception) {
                Logg.w("GG Exception:= $e")
            }
            try {
                val params = Bundle()
                // Locale.ROOT makes lowercasing give the same event keys on every device, whatever
                // its locale.
                params.putString("events", ValidateUtils.value(action).replace(" ","_").lowercase(Locale.ROOT))
                params.putString("labels", ValidateUtils.value(label))
                mFirebaseAnalytics!!.logEvent(ValidateUtils.value(category).replace(" ","_").lowercase(Locale.ROOT), params)
            } catch (e: Exception) {
                Logg.w("FiB 2 Exception:= $e")
            }
            try {
                TrackHelper.track()
                    .event(category, action)
                    .name(label)
                    .with(buzzebeesTracker)
            } catch (e: Exception) {
                Logg.w("MTM 2 Exception:= $e")
            }
        }

        /**
         * Same flow as the labelled overload, except that it passes "" as the label to
         * ModuleUserTracking and sends Firebase no "labels" parameter.
         */
        fun trackEvent(category: String, action: String,
                       isAll: Boolean, isScroll: Boolean) {
            try {
                AnalyticsUtilsV2.sendAnalyticsEvent(category, action)
                if(!isScroll && UserPref.Get.versionNote().isCallAPITrackingScrollingUser)
                    ModuleUserTracking.track(getInstance()!!, category, action,
                        ""
                    )
            } catch (e: Exception) {
                Logg.w("GG Exception:= $e")
            }
            try {
                val params = Bundle()
                params.putString("events", ValidateUtils.value(action).replace(" ","_").lowercase(Locale.ROOT))
                mFirebaseAnalytics!!.logEvent(ValidateUtils.value(category).replace(" ","_").lowercase(Locale.ROOT), params)
            } catch (e: Exception) {
                Logg.w("FiB 3 Exception:= $e")
            }
            try {
                TrackHelper.track()
                    .event(category, action)
                    .with(buzzebeesTracker)
            } catch (e: Exception) {
                Logg.w("MTM 3 Exception:= $e")
            }
        }

        /**
         * Creates the Facebook logger from the given context on first use only. Later calls reuse
         * that logger whatever context they pass. The price is sent as the event's value together
         * with the four content parameters.
         */
        fun logViewedContentEvent(mContext: Context, contentType: String,
                                  contentData: String, contentId: String, currency: String, price: Double) {
            if (logger == null) {
                setLogger(AppEventsLogger.newLogger(mContext))
            }
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, contentData)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
            logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params)
        }

        private var buzzebeesTracker: Tracker? = null

        /**
         * Follows the same lazy logger setup as logViewedContentEvent, but logs the added-to-cart
         * event with the same four parameters.
         */
        fun logAddedToCartEvent(mContext: Context, contentType: String,
                                contentData: String, contentId: String, currency: String, price: Double) {
            if (logger == null) {
                setLogger(AppEventsLogger.newLogger(mContext))
            }
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, contentData)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
            logger!!.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params)
        }

        /**
         * Logs the category text itself as the event name, with no value or parameters.
         */
        fun logViewCategoryEvent(mContext: Context, category: String) {
            if (logger == null) {
                setLogger(AppEventsLogger.newLogger(mContext))
            }
            logger!!.logEvent(category)
        }

        /**
         * Maps numeric-string type codes to labels. Any other code, such as "4", comes back as
         * "Type: 4", so this function never actually returns null.
         */
        fun getContentType(type: String): String? {
            return when (type) {
                "0" -> "Draw"
                "1" -> "Free"
                "2" -> "Deal"
                "3" -> "Buy"
                "5" -> "Ads"
                "6" -> "Install"
                "7" -> "Register"
                "8" -> "Interface"
                "9" -> "Event"
                "10" -> "Media"
                "16" -> "News"
                else -> "Type: $type"
            }
        }
    }

    /**
     * Order matters here: instance is set first for initAppComponent and getTracker, and UserPref
     * is initialised before the UserPref.Put calls that follow.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        CacheLibs.initCaching(this)
        UserPref.initial(this)
        RxActivityResult.register(this)
        FacebookSdk.sdkInitialize(this)
        UserPref.Put.isSSLEnable(false)
        DrabelioConfig.init(this, DrabelioBuildConfig().build())

        AppEventsLogger.activateApp(this)

        // Picks the font-injection library by SDK level. Android Q and later use ViewPump with
        // calligraphy3; older versions use the earlier Calligraphy library. Both use the same
        // default font path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Use Viewpump for Android 10
            ViewPump.init(
                ViewPump.builder()
                    .addInterceptor(
                        CalligraphyInterceptor(
                            CalligraphyConfig.Builder()
                                .setDefaultFontPath("Fonts/thin.ttf")
                                .build()
                        )
                    )
                    .build()
            )
        } else {
            // Use Calligraphy for Android 9 and Lower
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(
                uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/thin.ttf")
                    .build()
            )
        }
        // Runs after the font configuration above has been set up.
        FontUtils.setTypeface()


        UserPref.Put.isDebug(false)
        UserPref.Put.hostname("api.example")
        AppCenter.start(
            this,
            "YOUR_APPCENTER_APP_SECRET",
            Analytics::class.java,
            Crashes::class.java
        )

        // The let block runs only when an instance exists, and onCreate has already assigned it.
        App.getInstance()?.let { AnalyticsUtilsV2.getDefaultTracker(it) }
        initAppComponent()
        // Builds the tracker so that the buzzebeesTracker field read on the next lines is not
        // null.
        getTracker()
        // Sends Matomo's download event through the tracker that was just built.
        TrackHelper.track().download().with(buzzebeesTracker)
        val me: TrackMe = TrackMe()
        // Sets custom dimension 1 on a fresh TrackMe to the app label string, which the next line
        // sends through the tracker.
        CustomDimension.setDimension(me,1,"android_gift 8.2.13")
        buzzebeesTracker?.track(me)
    }
}
