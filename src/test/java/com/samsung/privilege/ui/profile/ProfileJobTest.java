/*
 * Walks the profile screen through a refused update, a successful one and account deletion, with a
 * login before the test. Each step answers the dialog the previous step showed, using the shared
 * dialogText and clickDialogButton helpers, so the steps only work in this order. The first update
 * stops at the missing birth date. After the date picker and the address dialog are filled, the
 * update succeeds: the stored profile holds the typed values while the field shows the masked
 * name. Deleting then starts the login screen and leaves no stored token.
 */
package com.samsung.privilege.ui.profile;

import static com.samsung.privilege.MemberLogin.clickDialogButton;
import static com.samsung.privilege.MemberLogin.dialogText;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member's profile, opened as the drawer opens it, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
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
    public void editWithAWrongFieldThenSubmitThenDelete() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(app)).setup().get();
        RadioGroup gender = activity.findViewById(R.id.radio_group_gender);
        // The gender the loaded profile sets shows that the server's profile has reached the form,
        // so the fields are edited only after that.
        waitFor(() -> gender.getCheckedRadioButtonId() == R.id.rb_male);

        ((EditText) activity.findViewById(R.id.edt_first_name)).setText("Mali");
        ((EditText) activity.findViewById(R.id.edt_last_name)).setText("Suksan");
        ((EditText) activity.findViewById(R.id.edt_mobile_number)).setText("0891234567");
        ((EditText) activity.findViewById(R.id.edt_email)).setText("mali@mail.example");
        // no birth date yet: the update stops at its check
        activity.findViewById(R.id.btn_update).performClick();
        // The alert names the missing birth date; closing it leaves the date picker as the next
        // dialog to appear.
        waitFor(() -> dialogText().contains(app.getString(R.string.profile_alert_birth_date)));
        clickDialogButton(app.getString(R.string.alert_text_close));

        activity.findViewById(R.id.tv_birth_date).performClick();
        // The date picker is recognised by its OK button. Accepting it as it opens sets a date,
        // which the birth date text then shows.
        waitFor(() -> dialogText().contains(app.getString(R.string.alert_text_ok)));
        clickDialogButton(app.getString(R.string.alert_text_ok));
        TextView birth = activity.findViewById(R.id.tv_birth_date);
        waitFor(() -> birth.getText().length() > 0);

        // the home address: a zip code the server knows fills the area pickers
        activity.findViewById(R.id.text_view_edit_address).performClick();
        // The address editor is the newest dialog, so its fields are found through its window's
        // decor view.
        View address = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) address.findViewById(R.id.edt_address_road)).setText("12 Rama I Road");
        ((EditText) address.findViewById(R.id.edt_zip_code)).setText("10200");
        waitFor(() -> address.findViewById(R.id.spn_province).isEnabled());
        address.findViewById(R.id.btn_positive).performClick();

        activity.findViewById(R.id.btn_update).performClick();
        waitFor(() -> dialogText().contains(app.getString(R.string.alert_update_profile_success)));
        // The stored profile holds the plain first name and zip code, while the field checked
        // below shows the masked form.
        assertEquals("Mali", UserPref.Get.profile().getFirstName());
        assertEquals("10200", UserPref.Get.profile().getZipcode());
        // shown again masked, as the next profile call returned it
        assertEquals("M********", ((EditText) activity.findViewById(R.id.edt_first_name)).getText().toString());
        // Yes closes the success dialog before the delete button is pressed.
        clickDialogButton(app.getString(R.string.alert_text_yes));

        activity.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> dialogText().contains(app.getString(R.string.profile_delete_alert)));
        // The delete confirmation has its own button text, separate from the yes and close buttons
        // used earlier.
        clickDialogButton(app.getString(R.string.profile_delete_confirm));
        waitFor(() -> dialogText().contains(app.getString(R.string.profile_delete_success)));
        clickDialogButton(app.getString(R.string.alert_text_close));
        // peekNextStartedActivity leaves the intent queued, so repeated checks during the wait
        // keep seeing it instead of consuming it.
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Either a null or an empty token counts as logged out.
        assertTrue(UserPref.Get.tokenBuzz() == null || UserPref.Get.tokenBuzz().isEmpty());
    }
}
