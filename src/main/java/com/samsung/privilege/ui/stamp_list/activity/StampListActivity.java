/*
 * Hosts the stamp list screen. The layout is set through data binding, a new StampListFragment is
 * added to the container, and the toolbar gets a home button. A Dialog and a Gson are
 * field-injected through the activity component. showProgress and hideProgress drive that shared
 * dialog.
 */
package com.samsung.privilege.ui.stamp_list.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityStampListBinding;
import com.samsung.privilege.databinding.ToolbarDetailBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.stamp_list.fragment.StampListFragment;

import javax.inject.Inject;

public class StampListActivity extends BaseActivity {

    /**
     * Package-visible so StampListActivity_MembersInjector can assign it.
     */
    @Inject
    Dialog progress;

    @Inject
    Gson gson;

    private Fragment fragment;
    private ActivityStampListBinding binding;

    /**
     * Builds the launch intent with an empty extras bundle; extra() reads nothing from it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, StampListActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Sets the content view through DataBindingUtil and keeps the binding that init reads. It
     * returns the inherited useBinding value, not a layout id.
     */
    @Override
    public int getLayoutResource() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_list);
        return useBinding;
    }

    @Override
    public void extra() {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    /**
     * Adds a new StampListFragment to R.id.container and commits. It does not check for a fragment
     * already in the container.
     */
    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();

        fragment = StampListFragment.newInstance();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Turns on the toolbar home action through the base class.
     */
    public void init() {
        ToolbarDetailBinding bindingToolbar = binding.toolbarMain;
        setToolbarShowHome();
    }

    /**
     * Shows the injected dialog, the one hideProgress later dismisses.
     */
    @Override
    public void showProgress() {
        progress.show();
    }

    @Override
    public void hideProgress() {
        // dismiss() detaches the dialog; showProgress can still show it again.
        progress.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
