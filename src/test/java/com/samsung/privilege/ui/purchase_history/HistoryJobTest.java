package com.samsung.privilege.ui.purchase_history;

import static com.samsung.privilege.ui.main.MemberSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.purchase_history.activity.HistoryActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J16: "my privileges", the purchase history a member opens from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /** Redeems a campaign through the stand-in's redeem route as the app's redeem presenter calls it. */
    static String redeem(String token, int campaign) throws Exception {
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url("https://api.example/api/campaign/" + campaign + "/redeem")
                .header("Authorization", "token " + token)
                .post(okhttp3.RequestBody.create(null, new byte[0])).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            String body = r.body().string();
            assertEquals(body, 200, r.code());
            return body;
        }
    }

    static HistoryActivity open() {
        return Robolectric.buildActivity(HistoryActivity.class,
                HistoryActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    static RecyclerView list(HistoryActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** What the laid-out rows show. */
    static String rows(HistoryActivity a) {
        return MemberLogin.texts(list(a));
    }

    @Test
    public void listShowsTheRedemption() throws Exception {
        String token = MemberSession.login();
        redeem(token, 12);
        HistoryActivity a = open();
        waitFor(() -> rows(a).contains("Free coffee"));
        assertTrue(rows(a), rows(a).contains(a.getString(R.string.purchase_click_at_shop)));
    }

    @Test
    public void loadMoreBringsTheNextPage() throws Exception {
        String token = MemberSession.login();
        redeem(token, 12);
        for (int i = 0; i < 25; i++) redeem(token, 15);
        HistoryActivity a = open();
        RecyclerView list = list(a);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertTrue(rows(a), rows(a).contains("Daily check-in"));
        // the member scrolls to the end of the first page: the oldest redemption is on the next one
        list.scrollToPosition(24);
        // the loading row shows first, then the next page takes its place
        waitFor(() -> list.getAdapter().getItemCount() == 26 && list.getAdapter().getItemViewType(25) == 0);
        list.scrollToPosition(25);
        waitFor(() -> rows(a).contains("Free coffee"));
    }
}
