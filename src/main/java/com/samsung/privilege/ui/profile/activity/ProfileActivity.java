/*
 * Profile screen host. The base activity drives the lifecycle hooks: getLayoutResource inflates
 * the layout through data binding, and createLayout builds the toolbar, registers callbacks and,
 * on a fresh start, adds ProfileFragment to the container. editProfile opens a bottom sheet whose
 * capture and pick items start the base-class crop actions. When the base class reports back
 * through actionCallbackListener, the sheet closes and a non-null image is pushed into the
 * fragment.
 */
package com.samsung.privilege.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.listener.OnActionCallbackListener;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.Logg;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseAppProfileActivity;
import com.samsung.privilege.databinding.ActivityProfileBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dialog.BottomDialogApp;
import com.samsung.privilege.ui.profile.fragment.ProfileFragment;
import com.samsung.privilege.utils.ToolbarDetailUtils;

public class ProfileActivity extends BaseAppProfileActivity {

    private ActivityProfileBinding binding;
    private ProfileFragment fragment;
    private ToolbarDetailUtils toolbarDetailUtils;
    private BottomDialogApp dialog;

    public static Intent createIntent(Context context){
        Intent i = new Intent(context, ProfileActivity.class);
        i.putExtras(new Bundle());
        return i;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // binding must be set here, because init and toolbar() read from it later.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();
        setup();

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy in the container.
        if(savedInstanceState == null) {
            fragment = ProfileFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }

    onActivityResultCallback resultCallback = (requestCode, resultCode, data) -> {
    };

    /**
     * Hides progress and closes the sheet on every result, including a null image; only the
     * fragment update is skipped when the image is null.
     */
    OnActionCallbackListener actionCallbackListener = (actionType,imageProfile2) -> {
        hideProgress();
        Logg.i("imageProfile:= "+imageProfile2);
        dismiss();
        if (imageProfile2 == null){
            return;
        }
        // getFragment re-reads the container, so this still works after recreation, when the
        // fragment field was never set.
        if (getFragment() != null){
            getFragment().setImageProfile(imageProfile2);
        }
    };

    @Override
    public void extra() {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    public void init() {
        // Needs binding from getLayoutResource, and setup depends on the toolbarDetailUtils
        // created here.
        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.layoutToolbar);
        setToolbarShowHome();
    }

    public void setup() {
        toolbarDetailUtils.setTitle(getString(R.string.header_profile));
        setOnResultCallbackListener(resultCallback);
        setActionCallbackListener(actionCallbackListener);
    }

    public ProfileFragment getFragment() {
        // Looks the fragment up by container id instead of trusting the field, then stores the
        // result in the field; it is null if no fragment is attached.
        fragment = (ProfileFragment)getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment;
    }

    @Override
    public Toolbar toolbar() {
        return binding.layoutToolbar.toolbar;
    }

    public ToolbarDetailUtils getToolbarDetailUtils(){
        return toolbarDetailUtils;
    }

    public void editProfile(){
        // A new sheet is built on each call and stored in dialog, so dismiss closes the most
        // recent one.
        dialog = new BottomDialogApp(this);
        dialog.canceledOnTouchOutside(true);
        dialog.cancelable(true);
        dialog.inflateMenu(R.menu.menu_edit_profile);
        dialog.setOnItemSelectedListener(itemId -> {
                    switch (itemId){
                        case R.id.action_capture:
                            actionCaptureImageWithCrop();
                            return true;
                        case R.id.action_pick_image:
                            actionPickImageWithCrop();
                            return true;
                        case R.id.action_cancel:
                            dismiss();
                            return true;
                    }
                    // Only the three menu ids above count as handled; any other id returns false.
                    return false;
                });
        dialog.show();
    }

    private void dismiss(){
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
