package com.samsung.privilege.ui.web_view;

import static com.samsung.privilege.MemberLogin.clickDialogButton;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;

import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J32: the terms page opens with its URL placeholders filled from the session; the member accepts
 * the terms on the page, then declines them, which logs the member out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void placeholdersFilledAcceptTermsThenDeclineLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        LoginFacebookModel member = MemberLogin.login(app);
        String token = UserPref.Get.tokenBuzz();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createIntent(app,
                "https://misc.example/vuemisc/terms?user={user_id}&token={token}", app.getString(R.string.header_term_and_condition)))
                .setup().get();
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://misc.example/vuemisc/terms?user=" + member.getUserId() + "&token=" + token,
                shadowOf(web).getLastLoadedUrl());

        Switch agree = page.findViewById(R.id.sw_agree);
        page.findViewById(R.id.text_view_agree_text).performClick();
        waitFor(agree::isChecked);

        page.findViewById(R.id.text_view_agree_text).performClick();
        clickDialogButton(app.getString(R.string.profile_pdpa_popup_btn_unconsent));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", UserPref.Get.tokenBuzz());
    }
}
