package com.samsung.privilege.ui.card_list;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23: the wallet card pager of a member; a new member holds no card yet. */
@RunWith(RobolectricTestRunner.class)
public class WalletCardJobTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
    }

    @Test
    public void aNewMemberSeesNoWalletCard() {
        CardListActivity activity = Robolectric.buildActivity(CardListActivity.class,
                CardListActivity.createIntent(app, CardListPagerAdapter.WalletType.WALLET, "Wallet")).setup().get();
        ViewGroup flow = activity.getFragment().getView().findViewById(R.id.flow_layout);
        waitFor(() -> shownEmptyText(flow) != null);
        assertEquals("No data", shownEmptyText(flow));
    }

    /** The text of the list's own empty view (a direct child of its FlowLayout) while it shows. */
    private static String shownEmptyText(ViewGroup flow) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            TextView empty = flow.getChildAt(i).findViewById(R.id.text_empty);
            if (empty != null && empty.isShown()) return empty.getText().toString();
        }
        return null;
    }
}
