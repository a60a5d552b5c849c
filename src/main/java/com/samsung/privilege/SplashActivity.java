/*
 * Launch screen. On first creation it records the module name and any incoming link, and picks the
 * analytics tracker. It installs the default font, through ViewPump on Android Q and above or the
 * older Calligraphy setup below that. It also stores the debuggable flag, runs ResumeUtils and
 * then opens login. The dashboard presenter reports back through successDashboard,
 * failureDashboard or alertInternet, which either open DashboardActivity or close the splash.
 * Dependencies arrive through inject and SplashActivity_MembersInjector.
 */
package com.samsung.privilege;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.analytics.AnalyticsUtilsV2;
import com.pelleren.libs.kt_lang.card.create_card.DashboardMVP;
import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.samsung.privilege.base.BaseAppLoginActivity;
import com.samsung.privilege.databinding.ActivitySplashBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dashboard.activity.DashboardActivity;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.utils.ResumeUtils;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SplashActivity extends BaseAppLoginActivity implements DashboardMVP.View {

    public static final String KEY_URI = "KEY_URI";

    /**
     * The uri rides as intent data, which createLayout stores as the scheme intent.
     */
    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setData(uri);
        return intent;
    }

    /**
     * Assigned in getLayoutResource; the save and restore methods read imgLogo through it, so they
     * assume that method has already run.
     */
    ActivitySplashBinding binding;
    @Inject
    Gson gson;
    @Inject
    Activity mActivity;
    @Inject
    Dialog progress;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // DataBindingUtil sets the content view here, and the method returns the inherited
        // useBinding value.
        binding = DataBindingUtil.setContentView(SplashActivity.this, R.layout.activity_splash);
        return useBinding;
    }

    @Override
    public Toolbar toolbar() {
        return null;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // The logo's fade state survives recreation; if the key is missing, Bundle.getFloat gives
        // 0, which leaves the logo transparent.
        outState.putFloat("logo", binding.imgLogo.getAlpha());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        binding.imgLogo.setAlpha(savedInstanceState.getFloat("logo"));
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // BROUGHT_TO_FRONT means an existing task was brought forward, so this extra splash closes
        // instead of running the start-up steps again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        useStatusWhiteFlag();
        UserPref.Put.moduleName("samsung");
        // The link handed on by SchemeDeepLinkActivity, read back where MainActivity is opened.
        if (getIntent().getData() != null) UserPref.Put.schemeIntent(getIntent().getData().toString());

        // The Laos tracker is used only when the resolved id equals facebook_app_id_laos. For
        // example, a Laos MNC with no tokenBuzz gives the Laos id and so the Laos tracker. A
        // stored appId that matches neither value gives the default tracker.
        int trackerGoogle = Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos))
                ? R.xml.app_analytics_tracker_laos : R.xml.app_analytics_tracker;
        AnalyticsUtilsV2.getDefaultTrackerCustom(mActivity, trackerGoogle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewPump.Builder builder = ViewPump.builder();
            builder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("Fonts/thin.ttf").build()));
            ViewPump.init(builder.build());
        } else {
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/thin.ttf")
                    .build());
        }
        // The debug flag follows the manifest's debuggable setting, not a build constant.
        UserPref.Put.isDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Without a tokenBuzz, the unread count is reset to 0.
        if (ValidateUtils.emptyOrNull(UserPref.Get.tokenBuzz()))
            UserPref.Put.notificationUnRead(0);
        // Only a fresh start runs ResumeUtils and opens login; a recreated splash skips both, so
        // login is not opened twice.
        if (savedInstanceState == null) {
            // All four callback methods are empty, so the results ResumeUtils reports are not used
            // here.
            ResumeUtils.execute(this, true, new ResumeUtils.CallbackCount() {
                @Override
                public void cart() {

                }

                @Override
                public void dashboard(boolean enable) {

                }

                @Override
                public void point() {

                }

                @Override
                public void profile() {

                }
            });
            intentActivity();
        }
    }


    @Inject
    DialogApp dialogApp;
    @Inject
    DashboardMVP.Presenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first start.
        FacebookSdk.sdkInitialize(mActivity);
    }

    /**
     * The body is empty and super is not called, so back presses are ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }


    //-------------- On Standard Behavior --------------

    private void intentActivity() {
        // The view has to be set before deviceAppId so that the presenter's result reaches the
        // callbacks below.
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        hideProgress();
        // Login opens straight away without waiting for the presenter; the later callbacks either
        // add the dashboard on top or just close the splash.
        startActivity(LoginActivity.createIntent(mActivity, false));
    }

    private void onStandardFlow() {
        // intentActivity has already opened login, so only the splash closes here.
        finish();
    }

    @Override
    public void extra() {

    }

    @Override
    public void successDashboard(@NotNull ResponseModel model, @NotNull ArrayList<DashboardModel> list) {
        // A non-empty list opens DashboardActivity with "gift_welcome_popup". An empty list, a
        // failure or no internet only finish the splash over the login intentActivity opened.
        if (ValidateUtils.sizeOf(list) > 0)
            startActivity(DashboardActivity.createIntent(mActivity, "gift_welcome_popup"));
        else onStandardFlow();
    }

    @Override
    public void failureDashboard(@NotNull ResponseModel model) {
        onStandardFlow();
    }

    @Override
    public void alertInternet() {
        onStandardFlow();
    }

    /**
     * Fades v from alpha 0 to 1 over duration milliseconds; the end listener only calls the
     * adapter's own method.
     */
    public void setAlphaAnimation(View v, int duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha",
                0f, 1f);
        anim.setDuration(duration);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }
}
