/*
 * Tests RequestHelpActivity in two modes against the local backend: without a campaign id it shows
 * the member's help code and help thread, and with one it lists that campaign's reviews. Helpers
 * post text through the comment box, read the backend's JSON with the member's buzz token, find a
 * row by its text and like a review. The waits between steps are needed because the screen loads
 * and posts asynchronously. A second test picks a gallery photo through a faked activity result
 * and posts it with a message. It then checks that the backend stored a decodable image and that
 * tapping the row's photo opens PhotoViewActivity with the image URL.
 */
package com.samsung.privilege.ui.requesthelp_review_list;

import static com.samsung.privilege.MemberLogin.texts;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.utils.UserPref;
import com.evtevan.flowlayout.FlowLayout;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.photo_view.activity.PhotoViewActivity;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Request help shows the member's help code and thread, and a posted message joins it; with
 * a campaign id the same screen lists the campaign's reviews, posts one and likes it. A photo picked
 * from the gallery goes with a help message; the stand-in stores it and the thread shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestHelpJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * Sends an authorized GET and returns the parsed body whatever the status code; the response
     * is closed by try-with-resources.
     */
    private static JsonElement get(String url) throws Exception {
        Request req = new Request.Builder().url(url).header("Authorization", "token " + UserPref.Get.tokenBuzz()).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(r.body().string());
        }
    }

    /**
     * Posts one message and waits until a laid-out row contains it; that row can still be the
     * screen's placeholder, which is why postStored waits further.
     */
    private static void post(RequestHelpActivity activity, RecyclerView list, String message) {
        // the thread's first load has ended
        FlowLayout flow = activity.findViewById(R.id.flow_layout);
        waitFor(() -> !flow.isProgress());
        ((EditText) activity.findViewById(R.id.edt_text_comment)).setText(message);
        activity.findViewById(R.id.btnPost).performClick();
        waitFor(() -> texts(list).contains(message));
    }

    @Test
    public void helpCodeThreadAndPostThenCampaignReviewAndLike() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);

        RequestHelpActivity help = Robolectric.buildActivity(RequestHelpActivity.class, RequestHelpActivity.createIntent(app)).setup().get();
        TextView code = help.findViewById(R.id.tv_code);
        // The code label must end in " : H" followed by digits, for example "Code : H42".
        waitFor(() -> code.getText().toString().matches(".* : H\\d+"));
        RecyclerView thread = help.findViewById(R.id.recycler_view);
        post(help, thread, "Where is my coupon?");

        String campaignId = null;
        for (JsonElement e : get("https://api.rewards.example/modules/shop/campaign?byConfig=true&config=campaign_home&skip=0&q=&device_locale=1033").getAsJsonArray()) {
            // The last campaign named "Free coffee" wins; with no match, campaignId stays null.
            if (e.getAsJsonObject().get("Name").getAsString().equals("Free coffee")) campaignId = e.getAsJsonObject().get("ID").getAsString();
        }
        RequestHelpActivity reviews = Robolectric.buildActivity(RequestHelpActivity.class,
                RequestHelpActivity.createIntent(app, campaignId)).setup().get();
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        // nanoTime makes the review text unique, so reviews stored by earlier tests or runs cannot
        // match it.
        String review = "Great coffee " + System.nanoTime();
        postStored(reviews, list, review);

        // like the new review from its row
        JsonObject liked = likeFromRow(reviews, list, review);
        // The review is new, so one like gives a count of exactly 1.
        assertEquals(1, liked.get("Likes").getAsInt());
        // The row's own text must now include that count.
        assertTrue(texts(rowOf(list, review)).contains("1"));

        // after a like the screen still takes answers: a second review's row is the stored one
        String second = review + " again";
        postStored(reviews, list, second);
        likeFromRow(reviews, list, second);
    }

    private static String reviewsUrl(RequestHelpActivity reviews) {
        // Builds the reviews address from the campaignId extra that the activity was started with,
        // so it always matches the screen under test.
        return "https://api.service.example/api/campaign/" + reviews.getIntent().getStringExtra("campaignId") + "/buzz?format=json&lastRowKey=";
    }

    /**
     * Returns the last laid-out row whose text contains the review, or null; a caller that then
     * looks up a child view throws NullPointerException.
     */
    private static View rowOf(RecyclerView list, String review) {
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(review)) row = list.getChildAt(i);
        }
        return row;
    }

    /**
     * Posts and waits until the row stands for the stored review (before the post's answer, the
     * row is the screen's placeholder, with no key to like).
     */
    private static void postStored(RequestHelpActivity reviews, RecyclerView list, String review) {
        post(reviews, list, review);
        waitFor(() -> {
            try {
                // A plain text search of the serialized JSON is enough to tell that the review is
                // stored.
                return get(reviewsUrl(reviews)).toString().contains(review);
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
        });
        // After the backend holds the review, a further second of wall time is spent inside
        // waitFor, so the screen can replace its placeholder row with the stored one.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Taps the review's like and waits until the server holds it liked; returns the stored review. */
    private static JsonObject likeFromRow(RequestHelpActivity reviews, RecyclerView list, String review) {
        rowOf(list, review).findViewById(R.id.layout_like).performClick();
        // The one-element array lets the lambda hand out its result, because a captured local must
        // be effectively final.
        JsonObject[] posted = new JsonObject[1];
        waitFor(() -> {
            try {
                for (JsonElement e : get(reviewsUrl(reviews)).getAsJsonArray()) {
                    if (e.getAsJsonObject().get("Message").getAsString().equals(review)) posted[0] = e.getAsJsonObject();
                }
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
            // The wait ends only when the matching review exists and IsLiked is true on it.
            return posted[0] != null && posted[0].get("IsLiked").getAsBoolean();
        });
        return posted[0];
    }

    @Test
    public void galleryPhotoPostedWithHelpMessageIsStoredAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        // Grants the camera and storage permissions before the image picker is used.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        RequestHelpActivity help = Robolectric.buildActivity(RequestHelpActivity.class, RequestHelpActivity.createIntent(app)).setup().get();
        FlowLayout flow = help.findViewById(R.id.flow_layout);
        waitFor(() -> !flow.isProgress());

        // the picker's menu, then the gallery hands back a photo
        help.findViewById(R.id.btnImagePicker).performClick();
        MemberLogin.clickDialogButton(app.getString(R.string.menu_edit_profile_pick_image));
        // The gallery intent is captured from the shadow instead of being launched, and must be a
        // pick action.
        ShadowActivity.IntentForResult pick = shadowOf(help).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "help-photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 64 by 48 PNG into the cache directory to serve as the picked photo.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers an OK result carrying the file's URI, as if the gallery had returned it; the
        // preview is expected to appear.
        shadowOf(help).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View preview = help.findViewById(R.id.content_image_post);
        waitFor(() -> preview.getVisibility() == View.VISIBLE);

        RecyclerView thread = help.findViewById(R.id.recycler_view);
        String message = "My receipt photo " + System.nanoTime();
        post(help, thread, message);
        // Posting clears the attached photo, so the preview is hidden again.
        assertEquals(View.GONE, preview.getVisibility());

        // the stand-in stored the photo under the post's image URL
        String[] imageUrl = new String[1];
        waitFor(() -> {
            try {
                for (JsonElement e : get("https://api.service.example/api/buzz/list").getAsJsonArray()) {
                    // The stored post is matched by the start of its message, and its ImageUrl is
                    // kept.
                    if (e.getAsJsonObject().get("Message").getAsString().startsWith(message)) imageUrl[0] = e.getAsJsonObject().get("ImageUrl").getAsString();
                }
            } catch (Exception ex) {
                throw new AssertionError(ex);
            }
            return imageUrl[0] != null;
        });
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(imageUrl[0]).build()).execute()) {
            byte[] stored = r.body().bytes();
            // decodeByteArray returns null for bytes that are not an image, so this asserts that
            // the backend stored a real picture.
            assertNotNull(imageUrl[0], BitmapFactory.decodeByteArray(stored, 0, stored.length));
        }

        // the thread's row for the stored post shows the photo, which opens the stored image
        View[] row = new View[1];
        // The row must show both the message and a visible imagePost, so a row without the photo
        // is skipped.
        waitFor(() -> {
            for (int i = 0; i < thread.getChildCount(); i++) {
                View r = thread.getChildAt(i);
                if (texts(r).contains(message) && r.findViewById(R.id.imagePost).getVisibility() == View.VISIBLE) row[0] = r;
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.imagePost).performClick();
        Intent viewer = shadowOf(help).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer intent's extras must carry the stored image URL.
        assertTrue(String.valueOf(viewer.getExtras()), String.valueOf(viewer.getExtras()).contains(imageUrl[0]));
    }
}
