/*
 * Drives the profile screen's shipping-address dialog under Robolectric against the local backend.
 * The test logs in and waits for the profile to reach the screen. It then types an address and
 * enters a zip code that brings up the not-found alert, and checks that the province spinner stays
 * disabled and that saving is refused with the dialog still open. Finally it enters a zip code
 * that enables the spinner, saves, and reads the new zip, road and a province code back from the
 * stored profile.
 */
package com.samsung.privilege.ui.profile;

import static com.samsung.privilege.MemberLogin.clickDialogButton;
import static com.samsung.privilege.MemberLogin.dialogText;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shipping address from the profile; an unknown zip code is refused, a known one is saved. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressJobTest {

    /**
     * Runs once before any test in the class, so the backend is up for every request the screen
     * makes.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void unknownZipIsRefusedThenAKnownOneIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(app)).setup().get();
        RadioGroup gender = activity.findViewById(R.id.radio_group_gender);
        // The gender radio turning male is used as the sign that the profile answer has filled the
        // screen before the dialog is opened.
        waitFor(() -> gender.getCheckedRadioButtonId() == R.id.rb_male);

        activity.findViewById(R.id.text_view_edit_shipping_address).performClick();
        Dialog shipping = ShadowDialog.getLatestDialog();
        View d = shipping.getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.edt_first_name)).setText("Mali");
        ((EditText) d.findViewById(R.id.edt_last_name)).setText("Suksan");
        ((EditText) d.findViewById(R.id.edt_address_road)).setText("99 Silom Road");
        EditText zip = d.findViewById(R.id.edt_zip_code);
        // The field is emptied before each zip code, so the new value arrives as a fresh edit
        // rather than an edit of the earlier text.
        zip.setText("");
        zip.setText("99999");
        String notFound = app.getString(R.string.alert_input_zipcode_not_have);
        // The zip lookup answers asynchronously, so the test waits for the alert text instead of
        // checking it at once.
        waitFor(() -> dialogText().contains(notFound));
        clickDialogButton(app.getString(R.string.alert_text_close));
        // With no area found for the zip code, the province spinner stays disabled.
        assertFalse(d.findViewById(R.id.spn_province).isEnabled());
        // the save is refused while the zip code has no area
        d.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> dialogText().contains(notFound));
        clickDialogButton(app.getString(R.string.alert_text_close));
        // The refused save leaves the shipping dialog open, so the member can still correct the
        // zip code.
        assertTrue(shipping.isShowing());

        zip.setText("");
        zip.setText("10200");
        // Saving is only tried once the spinner is enabled, which shows that the lookup for the
        // known zip code has answered.
        waitFor(() -> d.findViewById(R.id.spn_province).isEnabled());
        d.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> !shipping.isShowing());
        // The values are read back from the profile stored in UserPref, not from the dialog's
        // fields.
        assertEquals("10200", UserPref.Get.profile().getShippingZipcode());
        assertEquals("99 Silom Road", UserPref.Get.profile().getShippingAddress());
        // Only non-emptiness is checked, since the province code comes from the backend's data.
        assertFalse(UserPref.Get.profile().getShippingProvinceCode().isEmpty());
    }
}
