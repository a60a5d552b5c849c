/*
 * Tests the reply thread of a member's help post against the local backend. The post is created by
 * a direct authorized HTTP call, and its RowKey, BuzzKey and Message are copied into a ReviewModel
 * that opens ReplyActivity. A reply typed into the comment box must show in the list, and the box
 * must empty afterwards. A second ReplyActivity, opened by buzz key alone, must then show both the
 * post and the reply.
 */
package com.samsung.privilege.ui.reply;

import static com.samsung.privilege.MemberLogin.texts;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.reply.activity.ReplyActivity;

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

/** A member opens the thread of their help post, posts a reply, and the reply shows in it. */
@RunWith(RobolectricTestRunner.class)
public class ReplyJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void openThreadPostReplyItShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token read below through UserPref is the one present after this login.
        MemberLogin.login(app);
        // the member's help post that the thread hangs on
        Request req = new Request.Builder().url("https://api.example/api/buzz/buzz")
                .header("Authorization", "token " + UserPref.Get.tokenBuzz())
                .post(new FormBody.Builder().add("message", "My points are missing").build()).build();
        ReviewModel head = new ReviewModel();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject post = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Only these three fields are set on the model, and they are all the thread screen
            // receives about the post.
            head.setRowKey(post.get("RowKey").getAsString());
            head.setBuzzKey(post.get("BuzzKey").getAsString());
            head.setMessage(post.get("Message").getAsString());
        }

        ReplyActivity activity = Robolectric.buildActivity(ReplyActivity.class,
                ReplyActivity.createIntent(app, head, true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The head message showing proves that the thread loaded from the model's keys.
        waitFor(() -> texts(list).contains("My points are missing"));

        ((EditText) activity.findViewById(R.id.edt_text_comment)).setText("Thank you, found them");
        activity.findViewById(R.id.btnPost).performClick();
        waitFor(() -> texts(list).contains("Thank you, found them"));
        // The comment box empties after the post, ready for the next reply.
        waitFor(() -> ((EditText) activity.findViewById(R.id.edt_text_comment)).getText().length() == 0);

        // the reply is stored under the thread: opened again by its buzz key, as an admin-reply
        // notification opens it, the thread shows it
        ReplyActivity again = Robolectric.buildActivity(ReplyActivity.class,
                ReplyActivity.createIntent(app, head.getBuzzKey(), true)).setup().get();
        // This activity got only the buzz key, so the reply it shows was read back from the
        // backend and not kept by the first screen.
        RecyclerView list2 = again.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list2).contains("Thank you, found them"));
        assertTrue(texts(list2).contains("My points are missing"));
    }
}
