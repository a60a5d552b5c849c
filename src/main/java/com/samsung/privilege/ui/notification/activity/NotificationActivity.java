/*
 * Hosts the notification inbox. The layout is inflated through data binding in getLayoutResource.
 * createLayout then sets the bound toolbar as the action bar with the notification title and, on
 * first creation only, places NotificationFragment into R.id.container. Nothing is read from the
 * intent and no state is saved.
 */
package com.samsung.privilege.ui.notification.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityNotificationBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.notification.fragment.NotificationFragment;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

/**
 * The notification inbox: NotificationFragment under the detail toolbar. The fragment may finish
 * this screen with a "categoryId" result for the caller.
 */
public class NotificationActivity extends BaseActivity {

    private ActivityNotificationBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;

    @Inject
    Dialog progress;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // The binding must exist here because createLayout reads binding.toolbarMain; useBinding
        // is returned in place of a layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);
        return useBinding;
    }

    @Override
    public void extra() {
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.toolbarMain);
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        toolbarDetailUtils.setTitle(getString(R.string.drawer_menu_notification));
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when there is no saved state.
        if (savedInstanceState == null) {
            replaceFragment(NotificationFragment.newInstance(), R.id.container, false);
        }
    }

    @Override
    public void savedInstanceState(Bundle outState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }
}
