/*
 * Runs the tutorial: a five-page image pager with a circle indicator and a Skip label. Before
 * building views it sets the app language. For the Laos Facebook app id it forces English unless
 * English is already active; otherwise it applies the stored locale. Reaching the last page or
 * pressing Skip only closes the screen if the intro was already played. On a first run it marks
 * the intro as played and, after a delay, opens login or main. Back steps to the previous page,
 * and the current page survives recreation under the "position" key.
 */
package com.samsung.privilege.ui.intro.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.control.OnSingleClickListener;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.intro.adapter.ScreenSlidePagerAdapter;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity extends BaseActivity {
    private ViewPager pager;
    private TextView textViewSkip;

    public static Intent createIntent(Context context) {
        return new Intent(context, IntroActivity.class);
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Saves the current page for restoreInstanceState; this needs pager to have been assigned
        // in createLayout.
        outState.putInt("position", pager.getCurrentItem());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // If the key is absent, getInt returns 0, which is the first page.
            pager.setCurrentItem(savedInstanceState.getInt("position"));
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void createLayout(Bundle savedInstanceState) {
        App.Companion.trackScreen("Welcome page", false);

        useStatusFlag();

        String fbAppId = Constant.getAppFacebookId(mActivity);
        if (fbAppId.equals(mActivity.getString(R.string.facebook_app_id_laos)) && !LanguageUtils.isEnglish(mActivity)) {
            LanguageUtils.setLanguage(mActivity, LanguageUtils.LANGUAGE.EN);
        } else {
            LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        }

        pager = findViewById(R.id.pager);
        textViewSkip = findViewById(R.id.text_view_skip);
        CircleIndicator pagerIndicator = findViewById(R.id.indicator_view_pager);
        // The page count of 5 must match the adapter's five image cases and the position == 4
        // check below.
        PagerAdapter pagerAdapter = new ScreenSlidePagerAdapter(mActivity, getSupportFragmentManager(), 5);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 4 is the last of the five pages, so reaching it ends the tutorial without
                // a tap.
                if (position == 4) {
                    ViewUtils.gone(textViewSkip);
                    // When the intro was already played, the screen just closes; a first run goes
                    // through endTutorial.
                    if (UserPref.Get.introPlay()) finish();
                    else endTutorial();
                } else {
                    ViewUtils.visible(textViewSkip);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerIndicator.setViewPager(pager);
        // Keeps the indicator drawn above the pager's pages.
        pagerIndicator.bringToFront();

        textViewSkip.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (UserPref.Get.introPlay()) finish();
                else endTutorial();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers the case where createLayout never assigned pager.
        if (pager != null) {
            // this will clear the ViewPager listeners
            pager.clearOnPageChangeListeners();
        }
    }

    private void endTutorial() {
        DeleyUtils.handler(() -> {
            // Copies the stored scheme string onto this activity's intent as its data, so
            // MainActivity receives it.
            Intent intentx = getIntent().setData(Uri.parse(UserPref.Get.schemeIntent()));
            // The flag is written before navigating, so later visits take the close-only path.
            UserPref.Put.introPlay(true);
            // Devices flagged by DeviceUtils.isSamsung go to the login screen; all others go
            // straight to the main screen.
            if (DeviceUtils.isSamsung()) startActivity(LoginActivity.createIntent(mActivity, false));
            else startActivity(MainActivity.createIntent(mActivity, intentx));
            finish();
            // Replaces the default exit animation with a fade, applied to this finishing activity.
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }, 0.5);
    }

    @Override
    public void onBackPressed() {
        if (pager.getCurrentItem() == 0) {
            // Back is ignored on the first step.
        } else {
            // Otherwise, select the previous step.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    public void inject(ActivityComponent component) {

    }

    @Override
    public void extra() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_intro;
    }
}
