/*
 * Hosts a ReplyFragment under a toolbar titled with the reply header. Callers build the launch
 * Intent with one of the two createIntent methods, which carry either a ReviewModel serialized as
 * JSON or a buzz key, plus a request-help flag. extra() reads those extras back and
 * getLayoutResource() inflates the layout through data binding. createLayout() relies on both
 * having run before it, since init uses the binding, the model and the key. The fragment is added
 * only on a fresh start, and the model takes priority over the key.
 */
package com.samsung.privilege.ui.reply.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.models.chat.ReviewModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityReplyBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.reply.fragment.ReplyFragment;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

public class ReplyActivity extends BaseActivity {
    /**
     * ReviewModel as a JSON string
     */
    public static final String KEY_MODEL = "ReplyModel";
    /**
     * (String) buzz_key
     */
    public static final String KEY_BUZZ = "Reply@BuzzKey";
    /**
     * Boolean extra written by both createIntent methods and passed on to
     * ReplyFragment.newInstance.
     */
    public static final String KEY_IS_REQUEST_HELP = "ReplyIsRequestHelp";
    private ActivityReplyBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;
    /**
     * Set from the KEY_MODEL extra and, after recreation, from the "review" entry of the saved
     * state.
     */
    private ReviewModel review;

    private String keyBuzz;
    private boolean isRequest;

    @Inject
    Gson gson;

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     *
     * @param isRequestHelp: passed on to the ReplyFragment
     */
    public static Intent createIntent(Context context, ReviewModel model, boolean isRequestHelp) {
        Intent intent = new Intent(context, ReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MODEL, new Gson().toJson(model));
        bundle.putBoolean(KEY_IS_REQUEST_HELP, isRequestHelp);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     *
     * @param buzzKey: buzz_key
     * @param isRequestHelp: passed on to the ReplyFragment
     */
    public static Intent createIntent(Context context, String buzzKey, boolean isRequestHelp) {
        Intent intent = new Intent(context, ReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUZZ, buzzKey);
        bundle.putBoolean(KEY_IS_REQUEST_HELP, isRequestHelp);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void extra() {
        // The extras Bundle is expected to be present; both createIntent methods always attach
        // one.
        isRequest = getIntent().getExtras().getBoolean(KEY_IS_REQUEST_HELP);
        keyBuzz = getIntent().getExtras().getString(KEY_BUZZ);
        try {
            // With the buzz-key Intent the model extra is absent, and Gson returns null for a null
            // string, so review stays null and init falls back to keyBuzz; parse errors are only
            // logged.
            review = new Gson().fromJson(getIntent().getExtras().getString(KEY_MODEL), ReviewModel.class);
        } catch (Exception e) {
            Logg.e("ReviewModel Exception:= " + e);
        }
    }

    @Override
    public int getLayoutResource() {
        // Inflates the layout and stores the binding as a side effect that init depends on; the
        // returned useBinding value comes from the base class.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reply);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Saves the model under "review" so restoreInstanceState can rebuild it after the activity
        // is recreated.
        outState.putString("review", new Gson().toJson(review));
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (ValidateUtils.notEmptyOrNull(savedInstanceState.getString("review"))) {
                try {
                    review = new Gson().fromJson(savedInstanceState.getString("review"), ReviewModel.class);
                } catch (Exception e) {
                    Logg.e("ReviewModel Exception:= " + e);
                }
            }
        }
    }

    private ReplyFragment replyFragment;

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // Lets the window resize for the soft keyboard and keeps the keyboard hidden when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        init(savedInstanceState);
        setup();
    }

    public void init(Bundle savedInstanceState) {
        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.layoutToolbar);

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();

        // After recreation the fragment manager restores the existing ReplyFragment itself, so a
        // new one is built only on first launch and the field otherwise stays null.
        if (savedInstanceState == null) {
            if (review != null) {
                replyFragment = ReplyFragment.newInstance(review, isRequest);
            } else if (keyBuzz != null) {
                replyFragment = ReplyFragment.newInstance(keyBuzz, isRequest);
            }
            // If neither a model nor a buzz key arrived, no fragment is added and the container
            // stays empty.
            if (replyFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, replyFragment);
                transaction.commit();
            }
        }
    }

    public void setup() {
        toolbarDetailUtils.setTitle(getString(R.string.header_reply));
    }
}
