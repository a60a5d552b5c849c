/*
 * Logs a member in, opens the main screen and follows the drawer's settings entry to
 * AboutUsActivity. It then clicks every row of its list and checks where each one leads. Row 4
 * opens the intro tutorial, and each other row opens a web view whose url the local backend
 * answers with an HTML page that has an h1. Finally it starts the first web view and waits until
 * its WebView has loaded the url it was given.
 */
package com.samsung.privilege.ui.about;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.privilege.R;
import com.samsung.privilege.ui.intro.activity.IntroActivity;
import com.samsung.privilege.ui.main.MainScreenJobTest;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings from the drawer; each entry opens its page: the tutorial, or a web view whose page
 * the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Started once for the class, before the login inside the test needs it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        MemberSession.login();
        MainActivity main = MainScreenJobTest.startMain();
        // The drawer is used only after the main screen has set its page adapter.
        waitFor(() -> main.getMainPageAdapter() != null);
        Intent settings = MainScreenJobTest.clickDrawer(main, R.string.drawer_menu_settings);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, settings).setup().get();

        RecyclerView list = about.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand, 1080 wide and up to 20000 tall, so that
        // RecyclerView creates a child view for every row. Without a layout pass the list would
        // have no children to count or click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(6, list.getChildCount());
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // getNextStartedActivity removes the intent it returns, so opened holds exactly one
            // intent per row, in row order.
            list.getChildAt(i).performClick();
            opened.add(shadowOf(about).getNextStartedActivity());
        }
        assertEquals(IntroActivity.class.getName(), opened.get(4).getComponent().getClassName());
        OkHttpClient http = new OkHttpClient();
        // Every index except 4, the tutorial row checked above.
        for (int i : new int[] {0, 1, 2, 3, 5}) {
            Intent web = opened.get(i);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            String url = web.getStringExtra("url");
            // A real request to the url taken from the intent extra, and the url is used as the
            // failure message.
            try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(url, 200, r.code());
                assertTrue(r.body().string().contains("<h1>"));
            }
        }

        // the about page itself loads its url into the web view
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened.get(0)).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // Polls until the shadow WebView reports the same url as the one passed in the intent.
        waitFor(() -> opened.get(0).getStringExtra("url").equals(shadowOf(webView).getLastLoadedUrl()));
    }
}
