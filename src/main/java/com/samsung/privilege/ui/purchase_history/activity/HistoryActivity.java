/*
 * Hosts the purchase-history screen. It inflates its layout with data binding and sets up the
 * toolbar. On first creation it places a HistoryEarnAndPurchaseFragment in the container, then
 * starts that fragment's service call from a callback passed to DeleyUtils.handler. State save and
 * restore are empty, which leaves recreation to the fragment manager.
 */
package com.samsung.privilege.ui.purchase_history.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityHistoryBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.purchase_history.fragment.HistoryEarnAndPurchaseFragment;
import com.samsung.privilege.utils.ToolbarDetailUtils;

public class HistoryActivity extends BaseActivity {
    private ActivityHistoryBinding binding;
    private ToolbarDetailUtils toolbarDetailUtils;

    public static Intent createIntent(Context context) {
        // Builds the launch intent; the attached bundle carries no extras.
        Intent mIntent = new Intent(context, HistoryActivity.class);
        Bundle bundle = new Bundle();
        mIntent.putExtras(bundle);
        return mIntent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // Inflating here assigns binding, which init dereferences, so init must only run after
        // this.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_history);
        return useBinding;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        init();
        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away that restored instance.
        if (savedInstanceState == null) {
            replaceFragment(HistoryEarnAndPurchaseFragment.newInstance(1), R.id.container, false);
            DeleyUtils.handler(() -> {
                try {
                    // The callback re-checks the activity and finds the fragment by container id
                    // instead of holding a reference. A finishing activity or a missing fragment
                    // therefore skips the call, and exceptions are logged instead of thrown.
                    if (mActivity == null) return;
                    if (mActivity.isFinishing()) return;
                    HistoryEarnAndPurchaseFragment mFragment = (HistoryEarnAndPurchaseFragment)
                            getSupportFragmentManager().findFragmentById(R.id.container);
                    if (mFragment != null) {
                        mFragment.callServiceSelect();
                    }
                } catch (Exception e) {
                    Logg.w("Exception:= " + e);
                }
            },1.0);
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    public void init() {
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity,binding.layoutToolbar);
        toolbarDetailUtils.setPoints();
        setSupportActionBar(binding.layoutToolbar.toolbar);
        setToolbarShowHome();
        toolbarDetailUtils.setTitle(getString(R.string.header_purchase));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void extra() {

    }
}
