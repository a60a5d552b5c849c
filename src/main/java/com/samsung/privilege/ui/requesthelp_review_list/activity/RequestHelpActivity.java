/*
 * Hosts a RequestHelpFragment in the container and adds a toolbar, a help-code banner and an image
 * source dialog around it. A campaign id in the extras switches to the review title and skips the
 * help code; without one, the code is fetched and shown above the fragment. The binding is created
 * in getLayoutResource, so init, setup and the state methods rely on that having run first. The
 * fragment is added only on first creation and afterwards is looked up from the container, which
 * is how back presses and the dialog reach it.
 */
package com.samsung.privilege.ui.requesthelp_review_list.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseAppChatActivity;
import com.samsung.privilege.databinding.ActivityRequestHelpBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dialog.BottomDialogApp;
import com.samsung.privilege.ui.requesthelp_review_list.fragment.RequestHelpFragment;
import com.samsung.privilege.utils.ToolbarDetailUtils;

public class RequestHelpActivity extends BaseAppChatActivity{
    private BottomDialogApp dialog;
    private ToolbarDetailUtils toolbarDetailUtils;
    private String campaignId;
    private ActivityRequestHelpBinding binding;
    private RequestHelpFragment fragmentRequestHelp;

    /**
     * Puts an empty Bundle so extra() finds non-null extras. campaignId then reads as null and the
     * screen runs in request-help mode.
     */
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, RequestHelpActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    public static Intent createIntent(Context context, String campaignId) {
        Intent intent = new Intent(context, RequestHelpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("campaignId", campaignId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public Toolbar toolbar() {
        return binding.layoutToolbar.toolbar;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        campaignId = getIntent().getExtras().getString("campaignId");
    }

    @Override
    public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_help);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Saves the banner text as shown, label prefix included, so restoreInstanceState can put
        // it back without another request. An empty banner is not restored.
        outState.putString("code", binding.tvCode.getText().toString());
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && ValidateUtils.notEmptyOrNull(savedInstanceState.getString("code"))) {
            binding.tvCode.setText(savedInstanceState.getString("code"));
            ViewUtils.visible(binding.contentCode);
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        App.Companion.trackScreen("Request Help",false);
        init();
        setup();

        // Runs after setup, so this replaces the request-help title with the review header.
        if(campaignId != null){
            toolbarDetailUtils.setTitle(getString(R.string.header_review));
        }

        // On recreation the FragmentManager restores the fragment itself, and the code comes back
        // through restoreInstanceState. So no new fragment is created and loadCode is not called
        // again.
        if(savedInstanceState == null){
            if(campaignId != null){
                fragmentRequestHelp = RequestHelpFragment.newInstance(campaignId);
            }else {
                loadCode();
                fragmentRequestHelp = RequestHelpFragment.newInstance();
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragmentRequestHelp);
            fragmentTransaction.commit();
        }
    }

    public void init() {
        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.layoutToolbar);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();
    }

    public void setup() {
        toolbarDetailUtils.setTitle(getString(R.string.header_request_help));
        toolbarDetailUtils.setPoints();
        setOnResultCallbackListener(resultCallback);
        setActionCallbackListener(actionCallbackListener);
    }

    public RequestHelpFragment getFragment() {
        fragmentRequestHelp = (RequestHelpFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        return fragmentRequestHelp;
    }

    public void loadCode() {
        // Requests the help code with the stored token and the prefix from Constant. On failure
        // the banner stays hidden; on success it reads as the localized label, " : " and the code.
        getCode("https://api.example/", UserPref.Get.tokenBuzz(), Constant.getPrefix(mActivity), (isSuccess, code) -> {
            if (isSuccess) {
                // show the help code
                ViewUtils.visible(binding.contentCode);
                binding.tvCode.setText(getString(R.string.request_help_help_code) + " : " + code);
            }
        });
    }

    @Override
    public void onBackPressed() {
        fragmentRequestHelp = (RequestHelpFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // With no fragment in the container the press does nothing. Otherwise an open picker is
        // closed first, and only a press with the picker hidden leaves the screen.
        if (fragmentRequestHelp != null) {
            if (fragmentRequestHelp.getPresenterUiChatImp().isHidePicker()) {
                super.onBackPressed();
            } else {
                fragmentRequestHelp.getPresenterUiChatImp().hidePicker();
            }
        }
    }

    onActivityResultCallback resultCallback = (requestCode, resultCode, data) -> {

    };

    /**
     * A new dialog is built on each call. The capture and pick entries hand off to the fragment
     * found by getFragment, cancel closes the dialog, and any other id is reported as not handled.
     */
    public void addImage() {
        dialog = new BottomDialogApp(this);
        dialog.canceledOnTouchOutside(true);
        dialog.cancelable(true);
        dialog.inflateMenu(R.menu.menu_edit_profile);

        dialog.setOnItemSelectedListener(item -> {
            switch (item) {
                case R.id.action_capture:
                    getFragment().actionCaptureImage();
                    return true;
                case R.id.action_pick_image:
                    getFragment().actionPickImage();
                    return true;
                case R.id.action_cancel:
                    dismiss();
                    return true;
            }
            return false;
        });
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hides progress, logs the data and closes the image dialog. dismiss tolerates a dialog that
     * was never created.
     */
    OnActionCallbackListener actionCallbackListener = (type, data) -> {
        hideProgress();
        Logg.i("imageProfile:= " + data);
        dismiss();
    };
}
