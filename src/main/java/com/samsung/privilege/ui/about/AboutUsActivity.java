/*
 * Shows the About Us screen: a fixed list of entries from AboutUsAdapter and, for admin users
 * only, a search box that opens a market detail screen. getLayoutResource inflates the binding.
 * createLayout records the screen view, then init sets up the toolbar and fonts, and setup wires
 * the list and the admin controls. A click on a list entry starts that entry's Intent only while
 * the network is available; otherwise the injected DialogApp shows an alert.
 */
package com.samsung.privilege.ui.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityAboutusBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.models.DrawerMenuModel;
import com.samsung.privilege.ui.about.adapter.AboutUsAdapter;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import javax.inject.Inject;

public class AboutUsActivity extends BaseActivity {
    private ActivityAboutusBinding binding;
    /**
     * Package-private so AboutUsActivity_MembersInjector can assign it; inject() must run before
     * setup's click handler uses it.
     */
    @Inject
    DialogApp dialogApp;

    /**
     * Attaches an empty Bundle, so the started activity sees an extras object with no values
     * rather than none at all.
     */
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtras(new Bundle());
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) { activityComponent.inject(this); }

    @Override
    public int getLayoutResource() {
        // The binding is created here as a side effect; init and setup both dereference it, so
        // this must have run before createLayout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        return useBinding;
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) { }

    @Override
    public void savedInstanceState(Bundle outState) { }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // track screen
        App.Companion.trackScreen("About Us", false);

        init();
        setup();
    }

    @Override
    public void extra() { }

    private void init(){
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();

        new ToolbarDetailUtils(this, binding.toolbarMain).setTitle(getString(R.string.drawer_menu_aboutus));

        FontUtils.setBold(binding.editSearch);
        FontUtils.setBold(binding.textViewAdmin);

    }

    private void setup(){
        AboutUsAdapter aboutUsAdapter = new AboutUsAdapter(mActivity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(aboutUsAdapter);


        // Connectivity is checked at click time, not at setup, so an entry works once the network
        // returns without rebuilding the list.
        aboutUsAdapter.setClickItemCallback(new OnClickItemCallback<DrawerMenuModel>() {
            @Override
            public void onClick(View view, int position, DrawerMenuModel model) {
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    startActivity(model.getIntent());
                } else {
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                }
            }
        });

        binding.recyclerView.setNestedScrollingEnabled(false);

        // Non-admins get the admin area hidden, and the check below means they also get no clear
        // or search listeners.
        if (Pref.get.admin()){
            ViewUtils.visible(binding.contentAdmin);
        } else {
            ViewUtils.gone(binding.contentAdmin);
        }

        if (Pref.get.admin()){
            binding.imgClear.setOnClickListener(view -> {
                // Only clears and hides the keyboard when there is text; tapping clear on an empty
                // box does nothing.
                if (binding.editSearch.getText().toString().length() != 0) {
                    binding.editSearch.setText("");
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);
                }
            });

            binding.editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                // Any IME search action is consumed by returning true, even when the box is blank;
                // other actions return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trim only gates the search: "   " starts nothing, but " abc " is passed
                    // with its spaces through ValidateUtils.value and EDHelper.ecpPost into
                    // MarketDetailActivity's intent.
                    if (binding.editSearch.getText().toString().trim().length() > 0) {

                        Intent marketDetailIntent = MarketDetailActivity.createIntent(mActivity, EDHelper.ecpPost(ValidateUtils.value(binding.editSearch.getText().toString())));
                        startActivity(marketDetailIntent);

                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            });
        }
    }
}
