/*
 * Checks the profile photo path from picker to server. A red PNG is written to the cache directory
 * and returned as the picker's result, the crop dialog's done button passes the cropped image to
 * the profile picture, and saving uploads it, so a newly built profile screen loads it again.
 * Pictures are told apart by the colour of their middle pixel; native graphics mode makes bitmaps
 * hold real pixels for that. The profile is first completed over HTTP so the screen's save checks
 * pass. The second test returns from the picker with no picture and checks that the screen stays
 * open.
 */
package com.samsung.privilege.ui.profile;

import static com.samsung.privilege.MemberLogin.dialogText;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.LocalBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The member picks a new profile photo, crops it and saves the profile; the screen then shows it from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePhotoJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /** The colour at the middle of the picture a view shows, or 0 when it shows none yet. */
    private static int middle(Drawable d) {
        // No drawable, or one that is not a bitmap, gives 0. That is transparent black, which
        // red() rejects, so a wait on red keeps going.
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean red(int c) {
        // A colour counts as red only with some slack: Color.RED (255, 0, 0) passes, while a grey
        // such as (128, 128, 128) fails the red > 200 test.
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    @Test
    public void pickedAndCroppedPhotoIsUploadedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        // set-up: a complete profile, so that saving it passes the screen's checks
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://api.example/api/profile")
                .header("Authorization", "token " + UserPref.Get.tokenBuzz()).post(new FormBody.Builder()
                        .add("firstname", "Mali").add("lastname", "Suksan").add("birthdate", "946684800")
                        .add("contact_number", "0891234567").add("email", "mali@mail.example").add("address", "12 Rama I Road")
                        .add("Zipcode", "10200").build()).build()).execute()) {
            // If the direct profile post is refused, the test stops here, before any screen opens.
            assertEquals(200, r.code());
        }
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(app)).setup().get();
        ImageView picture = activity.findViewById(R.id.img_profile);
        // The middle pixel of the server's current picture must be non-zero and not red, so any
        // red seen later can only come from the new photo.
        waitFor(() -> middle(picture.getDrawable()) != 0);
        assertFalse(red(middle(picture.getDrawable())));

        // the member allows the photo picker its storage permission
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture.performClick();
        // The picker is chosen from the dialog that tapping the photo opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_pick_image).performClick();
        // A lambda cannot assign a local variable, so a one-element array holds the started
        // intent; the assignment inside the condition both stores it and tests it.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult pick = started[0];
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "new-photo.png");
        // A 120 by 80 picture is not square, so the crop has to cut a square out of it; its middle
        // is red either way.
        Bitmap red = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker answers with RESULT_OK and the file's Uri as data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the crop screen: done cuts the square out and hands it to the profile screen
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cropImageView) != null
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.cropImageView)).getDrawable() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        // The profile picture turns red only after done is pressed; before that its middle pixel
        // is still the server's picture.
        waitFor(() -> red(middle(picture.getDrawable())));

        activity.findViewById(R.id.btn_update).performClick();
        // Waiting for the success text makes sure the upload has finished before a new screen
        // reads the profile.
        waitFor(() -> dialogText().contains(app.getString(R.string.alert_update_profile_success)));
        // the server keeps it: the profile opened again loads it from the server
        ImageView again = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(app)).setup().get()
                .findViewById(R.id.img_profile);
        // A newly built screen loads its picture from the server, so red here shows the server
        // kept the new photo.
        waitFor(() -> red(middle(again.getDrawable())));
    }

    @Test
    public void pickerComingBackWithoutAPictureLeavesTheScreenOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(app)).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.img_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_pick_image).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);

        // RESULT_OK with an empty intent: the picker answers with no data Uri.
        shadowOf(activity).receiveResult(started[0].intent, Activity.RESULT_OK, new Intent());

        // Getting no picture must leave the profile screen open rather than finishing it.
        assertFalse(activity.isFinishing());
    }
}
