/*
 * Tests the registration form shown after the first login, against the local backend. The first
 * test checks that the interests load, that saving without the consents raises the term alert, and
 * that saving with the consents but an empty first name raises the first-name alert while the
 * activity stays open. The second test fills every field, picks a birth date through the
 * date-picker fragment and an address through the zip-code dialog, and saves. It expects the
 * success alert and a start of MainActivity, then reads the profile back over HTTP to check the
 * stored fields, interests and consents. viewWithText finds the picker's OK button by its text.
 */
package com.samsung.privilege.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.privilege.ui.main.activity.MainActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.shadows.ShadowDialog;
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

/** The profile form after the first login: interests from the config call, consents, a required field. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * Runs once before any test in the class, so every request from the form is served.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void interestsLoadAndAnEmptyFirstNameIsRejected() {
        // The token that logIn returns is not needed here, only the logged-in state.
        AppSteps.logIn();
        Activity a = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
        RecyclerView interests = a.findViewById(R.id.recycler_view);
        // The interests adapter must hold items before any click, so the form is complete when it
        // is tested.
        AppSteps.waitFor("the interests of the config call", () -> interests.getAdapter().getItemCount() > 0);

        // Neither consent box is checked yet, so this save must raise the select-term alert.
        AppSteps.click(a, R.id.btn_update);
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(a.getString(R.string.register_alert_please_select_term)));
        // The alert is closed through its negative button before the form is edited.
        AppSteps.clickInDialog(R.id.btn_negative);

        ((CheckBox) a.findViewById(R.id.cb_term)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_privacy)).setChecked(true);
        ((EditText) a.findViewById(R.id.edt_first_name)).setText("");
        ((EditText) a.findViewById(R.id.edt_last_name)).setText("Dee");
        AppSteps.click(a, R.id.btn_update);
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(a.getString(R.string.profile_alert_first_name)));
        // A rejected save must leave the registration activity open.
        assertEquals(false, a.isFinishing());
    }

    /**
     * Searches depth-first for the first shown view whose text equals the given string exactly;
     * contentEquals compares a CharSequence, so styled text matches its plain characters. Returns
     * null when nothing matches, so a caller's click then throws NullPointerException.
     */
    private static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFilledFormIsSavedWithTheConsentsAndLeadsToTheMainScreen() throws Exception {
        String token = AppSteps.logIn();
        Activity a = Robolectric.buildActivity(RegisterActivity.class, RegisterActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
        RecyclerView interests = a.findViewById(R.id.recycler_view);
        // More than one child must be laid out, because the test touches the first two interest
        // rows.
        AppSteps.waitFor("the interests", () -> interests.getChildCount() > 1);
        // the profile answer fills the form (the address line at least): typing before it is overwritten
        AppSteps.waitFor("the profile answer", () -> ((TextView) a.findViewById(R.id.edt_address)).length() > 0);
        // the first interest comes selected, and looks it; the member adds the second
        View first = interests.getChildAt(0).findViewById(R.id.content_interest);
        View second = interests.getChildAt(1).findViewById(R.id.content_interest);
        // Comparing the current background drawables checks that a selected row and an unselected
        // row draw differently.
        assertTrue(first.isSelected() && first.getBackground().getCurrent() != second.getBackground().getCurrent());
        // Clicking the second interest selects it as well, so two interests are chosen.
        second.performClick();

        ((EditText) a.findViewById(R.id.edt_first_name)).setText("Dao");
        ((EditText) a.findViewById(R.id.edt_last_name)).setText("Dee");
        ((EditText) a.findViewById(R.id.edt_mobile_number)).setText("0812345678");
        ((EditText) a.findViewById(R.id.edt_email)).setText("dao@mail.example");
        ((RadioButton) a.findViewById(R.id.rb_female)).setChecked(true);

        AppSteps.click(a, R.id.tv_birth_date);
        // The date picker is a DialogFragment, so it is found through the support fragment manager
        // and not through ShadowDialog.
        AppSteps.waitFor("the date picker", () -> !((AppCompatActivity) a).getSupportFragmentManager().getFragments().isEmpty());
        // Takes the first fragment, which works while the picker is the only fragment present.
        DialogFragment picker = (DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().getFragments().get(0);
        // Accepts the picker's preset date by clicking the button that shows the OK text.
        viewWithText(picker.getDialog().getWindow().getDecorView(), a.getString(R.string.alert_text_ok)).performClick();
        AppSteps.waitFor("the birth date", () -> ((TextView) a.findViewById(R.id.tv_birth_date)).length() > 0);

        AppSteps.click(a, R.id.edt_address);
        // The address form opens as a plain Dialog, taken as the latest dialog shown.
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.edt_address_road)).setText("1 Main Road");
        ((EditText) address.findViewById(R.id.edt_zip_code)).setText("10200");
        // The province spinner turning enabled shows that the zip code's areas have loaded, and
        // only then is the address saved.
        AppSteps.waitFor("the districts of the zip code", () -> address.findViewById(R.id.spn_province).isEnabled());
        address.findViewById(R.id.btn_positive).performClick();

        ((CheckBox) a.findViewById(R.id.cb_term)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_privacy)).setChecked(true);
        AppSteps.click(a, R.id.btn_update);
        // The save answers asynchronously, so the test waits for any dialog text before checking
        // that it is the success message.
        AppSteps.waitFor("an answer", () -> !AppSteps.dialogText().isEmpty());
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(a.getString(R.string.register_alert_register_success)));
        AppSteps.clickInDialog(R.id.btn_positive);
        // peek leaves the intent in place, so the next line can take and check the same one.
        AppSteps.waitFor("the main screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Reads the stored profile straight from the backend with the token from logIn.
        Request r = new Request.Builder().url("https://api.example/modules/samsung/profile")
                .header("Authorization", "token " + token).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            JsonObject p = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals("Dao", p.get("FirstName").getAsString());
            assertEquals("0812345678", p.get("Contact_Number").getAsString());
            assertEquals("10200", p.get("Zipcode").getAsString());
            assertTrue(p.get("Interests").getAsString(), p.get("Interests").getAsString().split(",").length >= 2);
            // the two chosen of the three, with no comma after the last chosen
            assertEquals("Food,Travel", p.get("Interests").getAsString());
            // Both consents are stored as the string "1".
            assertEquals("1", p.get("TermAndCondition").getAsString());
            assertEquals("1", p.get("DataPrivacy").getAsString());
        }
    }
}
