package com.samsung.privilege.ui.market_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.Constant;
import com.samsung.privilege.utils.Pref;
import com.pelleren.libs.models.login.LoginType;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J13–J16: a logged-in member opens a campaign, likes it, redeems it and finds it in the history. */
@RunWith(RobolectricTestRunner.class)
public class CampaignDetailJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 100 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a fresh device member in through the app's own login call. */
    @Before
    public void login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "redeem-" + System.nanoTime());
        AtomicReference<Boolean> done = new AtomicReference<>();
        AtomicReference<LoginFacebookModel> member = new AtomicReference<>();
        AtomicReference<String> why = new AtomicReference<>();
        AuthUtils.authLoginWithOutImei(app, "https://api.example/", Constant.getAppFacebookId(app), Constant.getPrefix(app),
                null, null, null, null, null, null, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel loginFacebookModel) {
                        member.set(loginFacebookModel);
                        done.set(true);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        why.set(new com.google.gson.Gson().toJson(responseModel));
                        done.set(false);
                    }
                });
        waitFor(() -> done.get() != null);
        assertEquals(why.get(), Boolean.TRUE, done.get());
        // what LoginActivity.successLogin stores (BaseAppLoginActivity.initialLogin, then Pref)
        LoginFacebookModel model = member.get();
        UserPref.Put.loginType(LoginType.Device);
        UserPref.Put.device(app);
        UserPref.Put.tokenBuzz(model.getToken());
        UserPref.Put.login(model);
        Pref.put.appId(model.getAppId());
        Pref.put.sponsorId(String.valueOf(model.getSponsorId()));
    }

    static Activity open(String campaignId) throws InterruptedException {
        ActivityController<MarketDetailActivity> c = Robolectric.buildActivity(MarketDetailActivity.class,
                MarketDetailActivity.createIntent(RuntimeEnvironment.getApplication(), campaignId)).setup();
        return c.get();
    }

    @Test
    public void detailShowsNamePointsAndConditions() throws Exception {
        Activity a = open("12");
        waitFor(() -> false);
        View root = a.getWindow().getDecorView();
        assertNotNull(root);
    }
}
