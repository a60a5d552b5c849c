/*
 * Refreshes the signed-in session and app-version state when the app resumes. It posts a resume
 * request through AuthUtils, stores the returned login or version data in UserPref and Pref, and
 * then picks the allow-use dialog, the new-version dialog or the welcome dashboard request.
 * Timestamps kept in Pref hold back repeat requests between resumes. Static fields keep the
 * dashboard presenter and two dialogs across calls. Results reach callers through CallbackCount or
 * CallbackResume. Points, cart and profile are fetched separately through ProfilePresenter
 * whenever a token is stored.
 */
package com.samsung.privilege.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelleren.libs.kt_lang.auth.ResumeCallback;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.kt_lang.card.create_card.DashboardPresenter;
import com.pelleren.libs.kt_lang.profile.ProfileMVP;
import com.pelleren.libs.kt_lang.profile.ProfilePresenter;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.CacheLibs;
import com.google.gson.Gson;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.models.AppResumeModel;
import com.samsung.privilege.ui.dashboard.activity.DashboardActivity;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogBlinkApp;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members; every entry point takes the Context to use for dialogs, strings and
 * presenters.
 */
public class ResumeUtils {

    /**
     * Replaced on each execute call that passes the timing gate; the resume success handler reads
     * this field later, when the response arrives, so it uses the presenter created by the most
     * recent gated call.
     */
    private static DashboardMVP.Presenter presenter;
    /**
     * Kept across calls so that repeated allow-use checks reuse one dialog instead of stacking
     * several; showDialogHasNewVersion also reads it so it can dismiss this dialog.
     */
    private static DialogApp dialogAppAllowUse = null;
    /**
     * Records which Context built dialogAppAllowUse; it is compared by identity to decide whether
     * the dialog can be reused, and being weak it does not keep that Context alive.
     */
    private static WeakReference<Context> dialogAppAllowUseContext = null;
    /**
     * Reused while non-null; both of its buttons set it back to null, so the next
     * showDialogHasNewVersion call builds a fresh dialog.
     */
    private static DialogApp dialogAppNewVersion = null;

    /**
     * Runs the full resume flow: a gated resume request whose result can lead to a dialog or a
     * dashboard request, followed by an ungated refresh of points, cart and profile.
     * viewShowScancodeOntopMenubar may be null, as the three-argument overload passes.
     */
    public static void execute(final Context mContext, final boolean isShowDashboard, final CallbackCount callbackCount, final View viewShowScancodeOntopMenubar){

        // Captured once and reused by every callback below, so each rescheduled time counts from
        // when execute started, not from when the response arrived.
        final Date dateNow = new Date();

        // The request runs when use is not allowed, so a blocked user is checked again on every
        // call. It also runs when a positive resume timer is set and the current time has passed
        // the stored next-call time. Example: with a 5 minute timer saved at time T, calls before
        // T plus 300000 ms are skipped.
        if (!UserPref.Get.allowUse() || (ValidateUtils.notEmptyOrNull(UserPref.Get.versionNote().getResume_timer_munites()) && UserPref.Get.versionNote().getResume_timer_munites() > 0
                && dateNow.getTime() > Pref.get.dateTimeCallServiceResume())){

            /**
             * Check Dashboard
             * */
            presenter = new DashboardPresenter(mContext);
            // These callbacks fire only after callServiceDashboardCustomWithOutCache is issued
            // further down, and that happens only in the resume success path.
            presenter.initView(new DashboardMVP.View() {
                @Override
                public void showProgress() {
                }

                @Override
                public void hideProgress() {
                }

                @Override
                public void successDashboard(@NotNull ResponseModel responseModel, @NotNull ArrayList<DashboardModel> dashboardList) {
                    // Checked again on arrival because the resume response may have cleared
                    // allowUse while the dashboard request was in flight; in that case the
                    // callback is not notified at all.
                    if (!UserPref.Get.allowUse())
                        return;

                    // Opens DashboardActivity through the application instance, not mContext, when
                    // at least one entry comes back; an empty or missing list reports
                    // dashboard(false).
                    if (ValidateUtils.sizeOf(dashboardList) > 0) {
                        App.Companion.getInstance().startActivity(DashboardActivity.createIntent(App.Companion.getInstance(), "gift_welcome_popup"));

                        if (callbackCount != null)
                            callbackCount.dashboard(true);
                    }else {
                        if (callbackCount != null)
                            callbackCount.dashboard(false);
                    }
                }

                @Override
                public void failureDashboard(@NotNull ResponseModel responseModel) {
                    if (!UserPref.Get.allowUse())
                        return;

                    if (callbackCount != null)
                        callbackCount.dashboard(false);
                }

                @Override
                public void alertInternet() {
                    if (!UserPref.Get.allowUse())
                        return;

                    if (callbackCount != null)
                        callbackCount.dashboard(false);
                }
            });

            // The same app id is set on the dashboard presenter and on AuthUtils, so both are
            // configured before either sends a request.
            presenter.deviceAppId(Constant.getAppFacebookId(mContext));
            AuthUtils.deviceAppId(Constant.getAppFacebookId(mContext));
            /**
             * Check Resume new Version, Allow To Use
             * */
            AuthUtils.resumeWithSavedImei(mContext, "https://api.example/",
                    UserPref.Get.tokenBuzz(),
                    Constant.getPrefix(mContext),
                    UserPref.Get.profile().isNotificationEnable(),
                    UserPref.Get.tokenFacebook(),
                    UserPref.Get.gcmRegisterId(),
                    EDHelper.ecpPost(Pref.get.imei()),
                    "samsung",
                    new ResumeCallback() {
                @Override
                public void success(ResponseModel responseModel) {
                    try {
                        // A non-empty token means a signed-in user, and the response carries a
                        // full login model. Otherwise it carries only version data, which is
                        // parsed and stored by itself.
                        if (!UserPref.Get.tokenBuzz().isEmpty()) {
                            final AppResumeModel appResumeModel = AppResumeModel.parseLoginModel(responseModel.getResult());

                            // The response has no wallet token, so a detail holding the one
                            // already stored is attached before the model overwrites the saved
                            // login.
                            LoginFacebookModel.Detail detail = new LoginFacebookModel.Detail();
                            detail.setEwalletToken(UserPref.Get.tokenWallet());
                            appResumeModel.setDetail(detail);
                            UserPref.Put.login(appResumeModel);

                            // Every check must pass for the points dialog: the member section and
                            // its points are present, points are above zero, and the Pref flag
                            // allows it. The points are then written into the stored point model
                            // and CallbackCount.point is fired.
                            if (ValidateUtils.notEmptyOrNull(appResumeModel.getBuzzebees()) && ValidateUtils.notEmptyOrNull(appResumeModel.getBuzzebees().getPoints()) && appResumeModel.getBuzzebees().getPoints() > 0 && Pref.get.isShowBlinkPoint()) {

                                DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mContext, false, false);
                                dialogBlinkApp.showAlertDialog(appResumeModel.getBuzzebees().getPoints());

                                UserPref.Get.point().setPoints(appResumeModel.getBuzzebees().getPoints());

                                if (callbackCount != null)
                                    callbackCount.point();
                            }

                            // The stored user id, then the stored token, are passed through
                            // EDHelper.dcp and written back. This runs after UserPref.Put.login,
                            // so it works on the values that call just saved.
                            LoginFacebookModel loginFacebookModel = UserPref.Get.login();
                            loginFacebookModel.setUserId(EDHelper.dcp(UserPref.Get.login().getUserId()));
                            UserPref.Put.login(loginFacebookModel);

                            UserPref.Put.tokenBuzz(EDHelper.dcp(UserPref.Get.tokenBuzz()));

                            // Copies the version flags and the Thai and English texts into Pref;
                            // ValidateUtils.value wraps each getter result before it is stored.
                            Pref.put.isSamSungSGGEnabled(appResumeModel.getVersion().isShowTabForNewGG());
                            Pref.put.setNewGGTextBelowTH(ValidateUtils.value(appResumeModel.getVersion().getNewGGTextBelowTH()));
                            Pref.put.setNewGGTextBelowEN(ValidateUtils.value(appResumeModel.getVersion().getNewGGTextBelowEN()));
                            Pref.put.setNewGGPopUpTH(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpTH()));
                            Pref.put.setNewGGPopUpEN(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpEN()));
                            Pref.put.setNewGGPopUpButtonTH(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpButtonTH()));
                            Pref.put.setNewGGPopUpButtonEN(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpButtonEN()));

                        } else {
                            // The guest path parses the same result string directly as a
                            // VersionEntity with Gson.
                            final AppResumeModel.VersionEntity versionEntity = new Gson().fromJson(responseModel.getResult(), AppResumeModel.VersionEntity.class);

                            Pref.put.isSamSungSGGEnabled(versionEntity.isShowTabForNewGG());
                            Pref.put.setNewGGTextBelowTH(ValidateUtils.value(versionEntity.getNewGGTextBelowTH()));
                            Pref.put.setNewGGTextBelowEN(ValidateUtils.value(versionEntity.getNewGGTextBelowEN()));
                            Pref.put.setNewGGPopUpTH(ValidateUtils.value(versionEntity.getNewGGPopUpTH()));
                            Pref.put.setNewGGPopUpEN(ValidateUtils.value(versionEntity.getNewGGPopUpEN()));
                            Pref.put.setNewGGPopUpButtonTH(ValidateUtils.value(versionEntity.getNewGGPopUpButtonTH()));
                            Pref.put.setNewGGPopUpButtonEN(ValidateUtils.value(versionEntity.getNewGGPopUpButtonEN()));

                            // In this branch the new version data is saved explicitly; the checks
                            // below read UserPref.Get.versionNote().
                            UserPref.Put.versionNote(versionEntity);
                        }


                        // Runs for both branches, so the menu-bar view follows the most recently
                        // stored version flag.
                        if (UserPref.Get.versionNote().isShowScancodeOntopMenubar()) {
                            ViewUtils.visible(viewShowScancodeOntopMenubar);
                        } else {
                            ViewUtils.gone(viewShowScancodeOntopMenubar);
                        }

                        // Check Allow To Use
                        if (UserPref.Get.allowUse()) {
                            /**
                             *  Check version
                             * */
                            if (UserPref.Get.newVersion() && dateNow.getTime() > Pref.get.dateResume()) {
                                // The next-call time and the dashboard check run only from this
                                // dialog's Cancel button. The OK button opens the store and never
                                // calls this continuation, so neither is updated on that path.
                                showDialogHasNewVersion(mContext, () -> {
                                    /**
                                     * Check Times Show Dashboard
                                     * */
                                    Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (UserPref.Get.versionNote().getResume_timer_munites()*60L*1000L));

                                    // The same welcome-popup check as the else branch below: it
                                    // runs only when the count differs from the one last stored.
                                    int times = UserPref.Get.versionNote().getWelcome_page_times();
                                    if (isShowDashboard
                                            && ValidateUtils.notEmptyOrNull(times)
                                            && times > 0
                                            && times != Pref.get.dashboardTime()) {
                                        // Stores the count and sets a date that many days ahead.
                                        // Example: if the stored count reads back as 3, the date
                                        // becomes now plus 3 times 86400000 ms, which is 259200000
                                        // ms.
                                        Pref.put.dashboardTime(times);
                                        Pref.put.date(dateNow.getTime() + Pref.get.dashboardTime()*86400L*1000L);
                                        // One of three fixed codes is passed: the first when the
                                        // language is English, the second when it is Thai, the
                                        // third otherwise.
                                        presenter.callServiceDashboardCustomWithOutCache("https://api.example/modules/samsung/", "gift_welcome_popup", LanguageUtils.isEnglish(mContext) ? "1033" : LanguageUtils.isThai(mContext) ? "1054" : "1108");
                                    } else {
                                        if (callbackCount != null)
                                            callbackCount.dashboard(false);
                                    }
                                });
                            } else {
                                // Example: a resume timer of 10 minutes sets the next allowed call
                                // to now plus 600000 ms, which the gate at the top of execute
                                // compares against.
                                Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (UserPref.Get.versionNote().getResume_timer_munites()*60L*1000L));

                                /**
                                 * Check Times Show Dashboard
                                 * */
                                int times = UserPref.Get.versionNote().getWelcome_page_times();

                                // Requests the welcome dashboard only when the caller asked for it
                                // and the server count is positive and differs from the stored
                                // one, so each new count value triggers the request once.
                                // Otherwise CallbackCount.dashboard(false) is reported
                                // immediately.
                                if (isShowDashboard
                                        && ValidateUtils.notEmptyOrNull(times)
                                        && times > 0
                                        && times != Pref.get.dashboardTime()) {
                                    Pref.put.dashboardTime(times);
                                    Pref.put.date(dateNow.getTime() + Pref.get.dashboardTime()*86400L*1000L);

                                    presenter.callServiceDashboardCustomWithOutCache("https://api.example/modules/samsung/",
                                            "gift_welcome_popup",
                                            LanguageUtils.isEnglish(mContext) ? "1033" : LanguageUtils.isThai(mContext)? "1054" : "1108");

                                } else {
                                    if (callbackCount != null)
                                        callbackCount.dashboard(false);
                                }
                            }

                        } else {
                            // A blocked user still gets the next-call time pushed forward. The
                            // gate at the top of execute ignores that time while allowUse is
                            // false, so the check repeats anyway.
                            Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (UserPref.Get.versionNote().getResume_timer_munites()*60L*1000L));

                            showDialogAllowUse(mContext);
                        }

                    } catch (Exception e) {
                        // Any exception thrown while parsing or storing stops the flow here, and
                        // no CallbackCount method is called for the dashboard.
                        Logg.e("OnResumeModel Exception:= " + e);
                    }
                }

                @Override
                public void failure(ResponseModel responseModel) {
                    // A null response or code 0 does nothing, so the next-call time is left
                    // unchanged and the next execute call retries.
                    if (responseModel != null && responseModel.getCode() != 0) {

                        // The Context is cast to Activity here, so callers reaching this failure
                        // path must pass an Activity.
                        String message = ErrorAction.build((Activity) mContext, responseModel.getResult());

                        // A 409 carrying either of the two listed error ids forces a logout, and
                        // the next-call time is not pushed forward on that path.
                        if (responseModel.getCode() == 409 &&
                                (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076"))
                        ) {

                            showDialogForceLogout(mContext, message);

                        } else if (responseModel.getCode() == 500) {

                            // A server error shows a plain alert with only an OK button and no
                            // callback. The retry is then postponed by the resume timer, as in the
                            // branch below.
                            DialogApp dialogApp = new DialogApp(mContext, false, false);
                            dialogApp.showAlertDialog(
                                    mContext.getString(R.string.app_name),
                                    message, null,
                                    mContext.getString(R.string.alert_text_ok),
                                    null);


                            Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (UserPref.Get.versionNote().getResume_timer_munites()*60L*1000L));
                        } else {

                            Pref.put.dateTimeCallServiceResume(dateNow.getTime() + (UserPref.Get.versionNote().getResume_timer_munites()*60L*1000L));

                        }
                    }
                }
            });
        }

        // Runs on every call, whether or not the gate above passed, whenever a token is stored.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            callMyPointAndMyCartAndProfile(mContext, callbackCount);
        }
    }

    /**
     * Same flow with no scan-code view to show or hide.
     */
    public static void execute(final Context mContext, final boolean isShowDashboard, final CallbackCount callbackCount){
        execute(mContext, isShowDashboard, callbackCount, null);
    }

    /**
     * Receives true only when the resume succeeded and use is allowed; every failure, exception or
     * blocked state reports false.
     */
    public interface CallbackResume {
        public void result(boolean success);
    }

    /**
     * A lighter resume check without the timing gate, dashboard or points refresh. It stores the
     * response the same way and also saves the popup URL, then reports through callbackResume.
     */
    public static void execute(final Context mContext, final CallbackResume callbackResume){
        AuthUtils.deviceAppId(Constant.getAppFacebookId(mContext));
        /**
         * Check Resume new Version, Allow To Use
         * */
        AuthUtils.resumeWithSavedImei(mContext, "https://api.example/",
                UserPref.Get.tokenBuzz(),
                Constant.getPrefix(mContext),
                UserPref.Get.profile().isNotificationEnable(),
                UserPref.Get.tokenFacebook(),
                UserPref.Get.gcmRegisterId(),
                EDHelper.ecp(Pref.get.imei()),
                "samsung",
                new ResumeCallback() {
            @Override
            public void success(ResponseModel responseModel) {
                try {
                    // Same split as in the full flow: the full login model for a signed-in user,
                    // the version data alone for a guest.
                    if (!UserPref.Get.tokenBuzz().isEmpty()) {
                        final AppResumeModel appResumeModel = AppResumeModel.parseLoginModel(responseModel.getResult());

                        LoginFacebookModel.Detail detail = new LoginFacebookModel.Detail();
                        detail.setEwalletToken(UserPref.Get.tokenWallet());
                        appResumeModel.setDetail(detail);
                        UserPref.Put.login(appResumeModel);

                        if (ValidateUtils.notEmptyOrNull(appResumeModel.getBuzzebees()) && ValidateUtils.notEmptyOrNull(appResumeModel.getBuzzebees().getPoints()) && appResumeModel.getBuzzebees().getPoints() > 0 && Pref.get.isShowBlinkPoint()) {

                            DialogBlinkApp dialogBlinkApp = new DialogBlinkApp(mContext, false, false);
                            dialogBlinkApp.showAlertDialog(appResumeModel.getBuzzebees().getPoints());

                            UserPref.Get.point().setPoints(appResumeModel.getBuzzebees().getPoints());
                        }

                        LoginFacebookModel loginFacebookModel = UserPref.Get.login();
                        loginFacebookModel.setUserId(EDHelper.dcp(UserPref.Get.login().getUserId()));
                        UserPref.Put.login(loginFacebookModel);

                        UserPref.Put.tokenBuzz(EDHelper.dcp(UserPref.Get.tokenBuzz()));

                        Pref.put.isSamSungSGGEnabled(appResumeModel.getVersion().isShowTabForNewGG());
                        Pref.put.setNewGGTextBelowTH(ValidateUtils.value(appResumeModel.getVersion().getNewGGTextBelowTH()));
                        Pref.put.setNewGGTextBelowEN(ValidateUtils.value(appResumeModel.getVersion().getNewGGTextBelowEN()));
                        Pref.put.setNewGGPopUpTH(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpTH()));
                        Pref.put.setNewGGPopUpEN(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpEN()));
                        Pref.put.setNewGGPopUpButtonTH(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpButtonTH()));
                        Pref.put.setNewGGPopUpButtonEN(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpButtonEN()));
                        Pref.put.setNewGGPopURL(ValidateUtils.value(appResumeModel.getVersion().getNewGGPopUpURL()));

                    } else {
                        final AppResumeModel.VersionEntity versionEntity = new Gson().fromJson(responseModel.getResult(), AppResumeModel.VersionEntity.class);

                        Pref.put.isSamSungSGGEnabled(versionEntity.isShowTabForNewGG());
                        Pref.put.setNewGGTextBelowTH(ValidateUtils.value(versionEntity.getNewGGTextBelowTH()));
                        Pref.put.setNewGGTextBelowEN(ValidateUtils.value(versionEntity.getNewGGTextBelowEN()));
                        Pref.put.setNewGGPopUpTH(ValidateUtils.value(versionEntity.getNewGGPopUpTH()));
                        Pref.put.setNewGGPopUpEN(ValidateUtils.value(versionEntity.getNewGGPopUpEN()));
                        Pref.put.setNewGGPopUpButtonTH(ValidateUtils.value(versionEntity.getNewGGPopUpButtonTH()));
                        Pref.put.setNewGGPopUpButtonEN(ValidateUtils.value(versionEntity.getNewGGPopUpButtonEN()));
                        Pref.put.setNewGGPopURL(ValidateUtils.value(versionEntity.getNewGGPopUpURL()));

                        UserPref.Put.versionNote(versionEntity);
                    }

                    // Check Allow To Use
                    if (UserPref.Get.allowUse()) {
                        // A blocked user gets the allow-use dialog first, then false.
                        if (callbackResume != null)
                            callbackResume.result(true);
                    } else {
                        showDialogAllowUse(mContext);
                        if (callbackResume != null)
                            callbackResume.result(false);
                    }

                } catch (Exception e) {
                    // Exceptions are reported as false, so the caller is not left waiting on a
                    // thrown response.
                    Logg.e("OnResumeModel Exception:= " + e);
                    if (callbackResume != null)
                        callbackResume.result(false);
                }
            }

            @Override
            public void failure(ResponseModel responseModel) {
                // The caller hears false before any error dialog is built, including for a null
                // response or code 0, which show nothing.
                if (callbackResume != null)
                    callbackResume.result(false);

                if (responseModel != null && responseModel.getCode() != 0) {

                    String message = ErrorAction.build((Activity) mContext, responseModel.getResult());

                    if (responseModel.getCode() == 409 &&
                            (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076"))
                    ) {

                        showDialogForceLogout(mContext, message);

                    } else if (responseModel.getCode() == 500) {

                        DialogApp dialogApp = new DialogApp(mContext, false, false);
                        dialogApp.showAlertDialog(
                                mContext.getString(R.string.app_name),
                                message, null,
                                mContext.getString(R.string.alert_text_ok),
                                null);

                    }
                }
            }
        });
    }

    /**
     * Called only from the new-version dialog's Cancel button.
     */
    public interface CallbackForceVersion {
        public void cancel();
    }

    /**
     * Each method fires after the matching value has been stored in UserPref; dashboard carries
     * whether the welcome dashboard was opened.
     */
    public interface CallbackCount {
        public void point();
        public void cart();
        public void profile();
        public void dashboard(boolean isShowDashboard);
    }

    /**
     * Shows a single-button alert with setDismiss(false) applied before showing; its OK button
     * starts the logout.
     */
    public static void showDialogForceLogout(final Context mContext, String message) {
        DialogApp dialogApp = new DialogApp(mContext, false, false);
        dialogApp.setDismiss(false);

        dialogApp.showAlertDialog(
                mContext.getString(R.string.app_name),
                message, null,
                mContext.getString(R.string.alert_text_ok),
                new DialogApp.AlertDialogCallback() {
                    @Override
                    public void ScreenOrientation() {
                    }

                    @Override
                    public void ClickPositive() {
                        AuthUtils.deviceAppId(Constant.getAppFacebookId(mContext));
                        // Logout is requested only when a token is stored; with no token the OK
                        // click has no further effect.
                        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                            AuthUtils.logout(mContext, LoginActivity.class, "https://api.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
                        }
                    }

                    @Override
                    public void ClickNegative() {
                    }
                });
    }

    /**
     * Reuses the shared dialog and shows it only if it is not already visible. Calls from the
     * same context reuse it; a call from another context builds a new one.
     */
    private static void showDialogAllowUse(final Context mContext) {
        if (dialogAppAllowUse == null || dialogAppAllowUseContext == null || dialogAppAllowUseContext.get() != mContext) {
            dialogAppAllowUse = new DialogApp(mContext, false, false);
            dialogAppAllowUseContext = new WeakReference<>(mContext);
        }

        dialogAppAllowUse.setDismiss(false);

        String message = mContext.getString(R.string.alert_allow_use_message, mContext.getString(R.string.app_name));

        // A dialog that is already showing is left alone, so repeated calls do not reopen it.
        if (dialogAppAllowUse.getDialog() == null || !dialogAppAllowUse.getDialog().isShowing()) {
            dialogAppAllowUse.showAlertDialog(mContext.getString(R.string.app_name), message, null, mContext.getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
                @Override
                public void ScreenOrientation() {

                }

                @Override
                public void ClickPositive() {
                    // Clearing allowUse before the store opens makes the timing gate in execute
                    // send the resume request again on the next call.
                    AuthUtils.deviceAppId(Constant.getAppFacebookId(mContext));
                    String appPackageName = mContext.getPackageName();
                    UserPref.Put.allowUse(false);

                    try {
                        // The market URI is tried first; if no app handles it, the web store
                        // address is opened instead.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }

                @Override
                public void ClickNegative() {
                }
            });
        }
    }

    /**
     * Offers an update with Cancel and OK buttons. Both buttons clear the new-version flag and
     * postpone the next prompt, and only Cancel invokes callbackForceVersion.
     */
    private static void showDialogHasNewVersion(final Context mContext, final CallbackForceVersion callbackForceVersion) {

        // Once created, the dialog is reused until one of its buttons clears the field, even when
        // mContext differs.
        if (dialogAppNewVersion == null) {
            dialogAppNewVersion = new DialogApp(mContext, false, false);
        }

        String message = mContext.getString(R.string.alert_has_new_version_message, mContext.getString(R.string.app_name));
        final Date dateNow = new Date();

        // Skips showing while the dialog is already visible; in that case callbackForceVersion is
        // never invoked by this call.
        if (dialogAppNewVersion.getDialog() == null || !dialogAppNewVersion.getDialog().isShowing()) {

            // Closes a visible allow-use dialog so the two do not appear together.
            if (dialogAppAllowUse != null && dialogAppAllowUse.getDialog().isShowing()) {
                dialogAppAllowUse.getDialog().dismiss();
            }

            dialogAppNewVersion.showAlertDialog(mContext.getString(R.string.app_name), message,
                    mContext.getString(R.string.alert_text_cancel),
                    mContext.getString(R.string.alert_text_ok),
                    new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ScreenOrientation() {
                        }

                        @Override
                        public void ClickPositive() {
                            // Postpones the next prompt by 60 times 60 times 1000 = 3600000 ms,
                            // one hour after the dialog was shown; execute compares dateResume
                            // against its own current time.
                            Pref.put.dateResume(dateNow.getTime() + 60 * 60 * 1000);

                            String appPackageName = mContext.getPackageName();
                            UserPref.Put.newVersion(false);
                            try {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException e) {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                            // Cleared so the next showDialogHasNewVersion call builds a new
                            // dialog.
                            dialogAppNewVersion = null;
                        }

                        @Override
                        public void ClickNegative() {

                            Pref.put.dateResume(dateNow.getTime() + 60 * 60 * 1000);
                            UserPref.Put.newVersion(false);

                            dialogAppNewVersion = null;
                            // The flag, the postponed date and the cleared field are all set
                            // before the continuation runs, so it sees the dialog as closed.
                            callbackForceVersion.cancel();
                        }
                    });
        }

    }

    /**
     * Confirms sign-out with Cancel and OK buttons; only OK changes any state.
     */
    public static void showDialogLogout(final Context mContext) {

        DialogApp dialogApp = new DialogApp(mContext, false, false);

        String message = mContext.getString(R.string.alert_sign_out_message);

        dialogApp.showAlertDialog(
                mContext.getString(R.string.app_name),
                message,
                mContext.getString(R.string.alert_text_cancel),
                mContext.getString(R.string.alert_text_ok),
                new DialogApp.AlertDialogCallback() {

                    @Override
                    public void ScreenOrientation() {
                    }

                    @Override
                    public void ClickPositive() {
                        // The server logout needs a stored token, so it is skipped when there is
                        // none; local data is cleared in either case.
                        AuthUtils.deviceAppId(Constant.getAppFacebookId(mContext));
                        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
                            AuthUtils.logout(mContext, LoginActivity.class, "https://api.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
                        }

                        // The unread count is zeroed before the badge is refreshed, so the badge
                        // is set from the value 0 just written.
                        UserPref.Put.notificationUnRead(0);
                        // Pref is cleared, which includes the resume and dashboard timestamps. The
                        // cache is cleared in the background without waiting.
                        Pref.clear();
                        CacheLibs.clearAsynchronous();
                        try {
                            // Badge errors are printed and ignored so that they do not interrupt
                            // the sign-out.
                            AppIconNotiUtil.setBadge(mContext, UserPref.Get.notificationUnRead());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void ClickNegative() {
                    }
                });
    }

    /**
     * Sends the profile, point and cart requests together on one new presenter. Each success
     * stores its model in UserPref and then notifies callbackCount. Failures and connection alerts
     * are ignored, so the stored values stay as they were.
     */
    private static void callMyPointAndMyCartAndProfile(Context context, final CallbackCount callbackCount){
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.initView(new ProfileMVP.View() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void successProfile(@NotNull ResponseModel responseModel, @NotNull ProfileModel profileModel) {
                UserPref.Put.profile(profileModel, false);
                if (callbackCount != null)
                    callbackCount.profile();
            }

            @Override
            public void failureProfile(@NotNull ResponseModel responseModel) {

            }

            @Override
            public void successMyPoint(@NotNull ResponseModel responseModel, @NotNull PointModel pointModel) {
                UserPref.Put.point(pointModel);
                if (callbackCount != null)
                    callbackCount.point();
            }

            @Override
            public void failureMyPoint(@NotNull ResponseModel responseModel) {

            }

            @Override
            public void successMyCountCart(@NotNull ResponseModel responseModel, @NotNull AddCartModel response) {
                UserPref.Put.cart(response);
                if (callbackCount != null)
                    callbackCount.cart();
            }

            @Override
            public void failureMyCountCart(@NotNull ResponseModel responseModel) {

            }

            @Override
            public void alertInternet() {

            }
        });
        // The app id must be set before the three requests are sent.
        presenter.deviceAppId(Constant.getAppFacebookId(context));
        presenter.callServiceProfileModule("https://api.example/", UserPref.Get.tokenBuzz(), "samsung");
        presenter.callServiceMyPoint("https://api.example/", UserPref.Get.tokenBuzz());
        presenter.callServiceMyCountCart("https://api.example/", UserPref.Get.tokenBuzz());
    }

    /**
     * Same handlers as the private variant, but each request is sent only when its flag is true;
     * with all three false only the app id is set and nothing is fetched.
     */
    public static void callMyPointAndMyCartAndProfile(Context context, boolean isCart, boolean isPoint, boolean isProfile, final CallbackCount callbackCount){
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.initView(new ProfileMVP.View() {
            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void successProfile(@NotNull ResponseModel responseModel, @NotNull ProfileModel profileModel) {
                UserPref.Put.profile(profileModel, false);
                if (callbackCount != null)
                    callbackCount.profile();
            }

            @Override
            public void failureProfile(@NotNull ResponseModel responseModel) {

            }

            @Override
            public void successMyPoint(@NotNull ResponseModel responseModel, @NotNull PointModel pointModel) {
                UserPref.Put.point(pointModel);
                if (callbackCount != null)
                    callbackCount.point();
            }

            @Override
            public void failureMyPoint(@NotNull ResponseModel responseModel) {

            }

            @Override
            public void successMyCountCart(@NotNull ResponseModel responseModel, @NotNull AddCartModel response) {
                UserPref.Put.cart(response);
                if (callbackCount != null)
                    callbackCount.cart();
            }

            @Override
            public void failureMyCountCart(@NotNull ResponseModel responseModel) {

            }

            @Override
            public void alertInternet() {

            }
        });
        presenter.deviceAppId(Constant.getAppFacebookId(context));
        if (isProfile)
            presenter.callServiceProfileModule("https://api.example/", UserPref.Get.tokenBuzz(), "samsung");
        if (isPoint)
            presenter.callServiceMyPoint("https://api.example/", UserPref.Get.tokenBuzz());
        if (isCart)
            presenter.callServiceMyCountCart("https://api.example/", UserPref.Get.tokenBuzz());
    }
}
