/*
 * Entry screen for an intent that carries a link, which it passes on to the splash screen. extra()
 * reads the intent's data URI, logs each query parameter name and, after a delay, starts
 * SplashActivity with that URI, or with null when there is none, through
 * AndroidUtils.clearActivity. createLayout chooses an analytics tracker config and sets the
 * default font. No dependencies are injected and no toolbar is supplied.
 */
package com.samsung.privilege.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.analytics.AnalyticsUtilsV2;
import com.pelleren.libs.utils.AndroidUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.SplashActivity;
import com.samsung.privilege.base.BaseAppLoginActivity;
import com.samsung.privilege.databinding.ActivityDeepLinkBinding;
import com.samsung.privilege.di.component.ActivityComponent;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Set;

public class SchemeDeepLinkActivity extends BaseAppLoginActivity {

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, SchemeDeepLinkActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {

    }

    @Override
    public int getLayoutResource() {
        final ActivityDeepLinkBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_link);
        return useBinding;
    }

    @Override
    public void extra() {
        // getData is null when the launching intent had no data URI; notEmptyOrNull below decides
        // which branch runs.
        Uri uri = getIntent().getData();
        if (ValidateUtils.notEmptyOrNull(uri)) {
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            // Only the parameter names are logged, not their values.
            for (String key : queryParameterNames) {
                Logg.i("Key : " + key);
            }
            // With a URI the delay passed to DeleyUtils is 1, twice the 0.5 used when there is
            // none.
            DeleyUtils.handler(() -> startActivity(AndroidUtils.clearActivity(SplashActivity.createIntent(mActivity, uri))), 1d);
        } else {
            DeleyUtils.handler(() -> startActivity(AndroidUtils.clearActivity(SplashActivity.createIntent(mActivity, null))), 0.5);
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        useStatusWhiteFlag();
        // The Laos tracker config is used only when the configured Facebook app id equals the Laos
        // string resource exactly; every other id gets the default config.
        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos)))
            AnalyticsUtilsV2.getDefaultTrackerCustom(mActivity, R.xml.app_analytics_tracker_laos);
        else {
            AnalyticsUtilsV2.getDefaultTrackerCustom(mActivity, R.xml.app_analytics_tracker);
        }
        // From Android 10 (API 29) the font is set through ViewPump with Calligraphy 3; older
        // versions use the older Calligraphy library's global default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("Fonts/thin.ttf")
                                    .build()))
                    .build());
        } else {
            // The package is written out in full because both font libraries define a class named
            // CalligraphyConfig.
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                    .setDefaultFontPath("Fonts/thin.ttf")
                    .build());
        }
    }

    @Override
    public void savedInstanceState(Bundle bundle) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public Toolbar toolbar() {
        // Returns null, so this screen supplies no toolbar.
        return null;
    }

}
