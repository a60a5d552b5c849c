package com.samsung.privilege.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.register.activity.RegisterActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J06: the profile form after the first login: interests from the config call, consents, a required field. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void interestsLoadAndAnEmptyFirstNameIsRejected() {
        AppSteps.logIn();
        Activity a = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
        RecyclerView interests = a.findViewById(R.id.recycler_view);
        AppSteps.waitFor("the interests of the config call", () -> interests.getAdapter().getItemCount() > 0);

        AppSteps.click(a, R.id.btn_update);
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(a.getString(R.string.register_alert_please_select_term)));
        AppSteps.clickInDialog(R.id.btn_negative);

        ((CheckBox) a.findViewById(R.id.cb_term)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_privacy)).setChecked(true);
        ((EditText) a.findViewById(R.id.edt_first_name)).setText("");
        ((EditText) a.findViewById(R.id.edt_last_name)).setText("Dee");
        AppSteps.click(a, R.id.btn_update);
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(a.getString(R.string.profile_alert_first_name)));
        assertEquals(false, a.isFinishing());
    }
}
