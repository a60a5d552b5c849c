/*
 * A username and password screen that sends the trimmed credentials through a LoginSCSPresenter.
 * On success it opens a WebViewActivity at the launch URL, extended with the encoded username and
 * a token from the response, and then closes itself. createIntent packs a market model, a URL and
 * a web type into extras, and extra() reads them back under the same keys. The submit button is
 * restyled and re-enabled on every keystroke in either field, so it is active only while both
 * fields hold non-blank text. Failures are shown in alerts, and a 401 reuses the same message as
 * empty input.
 */
package com.samsung.privilege.ui.main_login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.utils.NetUtil;
import com.google.gson.Gson;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseAppLoginActivity;
import com.samsung.privilege.databinding.ActivityLoginScsBinding;
import com.samsung.privilege.databinding.ToolbarDetailBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.models.LoginSCSModel;
import com.samsung.privilege.service.login.LoginSCSMVP;
import com.samsung.privilege.service.login.LoginSCSPresenter;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import java.net.URLEncoder;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class LoginSCSActivity extends BaseAppLoginActivity implements LoginSCSMVP.View {

    ActivityLoginScsBinding binding;
    private LoginSCSMVP.Presenter loginScsPresenter;

    @Inject
    Dialog progress;
    @Inject
    DialogApp dialogApp;

    /**
     * Defaults used when the intent carries no extras, because extra() only overwrites them when
     * extras exist.
     */
    MarketPlaceDetailModel market = new MarketPlaceDetailModel();
    String url = "";
    PresenterUiMarketDetailImp.WebType webType;


    /**
     * The market is stored as a JSON string and webType as a Serializable, and extra() reverses
     * both under the keys "market", "url" and "webType". Renaming a key on only one side silently
     * leaves the default values in place.
     */
    public static Intent createIntent(Context context,
                                      MarketPlaceDetailModel market,
                                      String url,
                                      PresenterUiMarketDetailImp.WebType webType) {
        Intent intent = new Intent(context, LoginSCSActivity.class);
        Bundle extras = new Bundle();
        extras.putString("market", new Gson().toJson(market));
        extras.putString("url", url);
        extras.putSerializable("webType", webType);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void extra() {
        // Both the intent and its extras are checked, so a launch without extras keeps the field
        // defaults instead of throwing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            market = new Gson().fromJson(getIntent().getExtras().getString("market", ""), MarketPlaceDetailModel.class);
            url = getIntent().getExtras().getString("url", "");
            // The cast holds only if the "webType" extra was stored as a WebType, as createIntent
            // does.
            webType = (PresenterUiMarketDetailImp.WebType) getIntent().getExtras().getSerializable("webType");
        }
    }

    @Override
    public int getLayoutResource() {
        // The content view is set through data binding here, so binding is assigned before
        // createLayout and setUI read from it. The returned useBinding value comes from the base
        // class.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_scs);
        return useBinding;
    }

    @Override
    public Toolbar toolbar() {
        return null;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // The presenter is built and given this view before deviceAppId or any login call reaches
        // it.
        loginScsPresenter = new LoginSCSPresenter(mActivity);
        loginScsPresenter.initView(this);
        loginScsPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        // This replaces the injected DialogApp with a new instance for this activity, and every
        // later alert goes through the new one.
        dialogApp = new DialogApp(mActivity);

        ToolbarDetailBinding toolbarBinding = binding.toolbarMain;
        // The action bar comes from the bound layout's toolbar, which is why toolbar() returns
        // null.
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        setUI();
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    private void setUI() {

        // Both watchers call isEnable from onTextChanged, so the button state follows every edit
        // in either field.
        binding.edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The click handler checks again for empty values after trimming, and shows the same
        // validation alert for a missing username or a missing password. Only when both are filled
        // does it reach callService.
        binding.btnUpdate.setOnClickListener(v -> {
            if (binding.edtUsername.getText().toString().trim().length() == 0) {
                dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_validate_scs, R.string.alert_text_close);
            } else if (binding.edtPassword.getText().toString().trim().length() == 0) {
                dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_validate_scs, R.string.alert_text_close);
            } else {
                callService();
            }

        });

    }

    /**
     * Example: username " a " and password "" trim to lengths 1 and 0, so the button gets the gray
     * background, #9E9E9E text, and is disabled. With both fields non-blank it gets the
     * primary-dark round background and white text, and is enabled.
     */
    private void isEnable() {
        if (binding.edtUsername.getText().toString().trim().length() > 0 && binding.edtPassword.getText().toString().trim().length() > 0) {
            mActivity.getResources().getDrawable(R.drawable.round_primary_dark).mutate();
            // Devices below JELLY_BEAN use setBackgroundDrawable and newer ones use setBackground.
            // Both apply the same drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                binding.btnUpdate.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.round_primary_dark));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                binding.btnUpdate.setBackground(mActivity.getResources().getDrawable(R.drawable.round_primary_dark));
            }

            binding.btnUpdate.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.btnUpdate.setBackgroundResource(R.drawable.round_gray_dark);
            binding.btnUpdate.setTextColor(Color.parseColor("#9E9E9E"));
        }
        // The enabled flag uses the same both-fields-non-blank test as the styling above, so
        // appearance and clickability stay in step.
        binding.btnUpdate.setEnabled(binding.edtUsername.getText().toString().trim().length() > 0 && binding.edtPassword.getText().toString().trim().length() > 0);
    }

    private void callService() {
        // With no network it shows an alert and returns before the presenter is called, so no
        // login request is sent.
        if (!NetUtil.isNetworkAvailable(mActivity)) {
            dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
            return;
        }
        loginScsPresenter.callServiceLoginSCS(binding.edtUsername.getText().toString().trim(), binding.edtPassword.getText().toString().trim());
    }

    /**
     * These callbacks are empty, so the presenter reaching them has no effect on this screen.
     */
    @Override
    public void resultLog(boolean success) {

    }

    public void resultVerifyLogin(boolean success, @NotNull ResponseModel response) {

    }

    @Override
    public void resultLoginSCS(boolean success, @NotNull ResponseModel response) {
        if (success) {
            try {
                // Example: url "p?id=5", username "a b" and token T give
                // "p?id=5&username=a+b&t=T". URLEncoder turns the space into "+". Parameters are
                // joined with "&", so url is expected to already contain a query.
                LoginSCSModel res = new Gson().fromJson(response.getResult(), LoginSCSModel.class);
                mActivity.startActivity(WebViewActivity.createIntent(mActivity,
                        url + "&username=" + URLEncoder.encode(binding.edtUsername.getText().toString().trim(), "UTF-8") + "&"
                                + "t=" + res.getT(), market, market.getName(), webType));
                // Finishing removes the login form, so going back from the web view does not
                // return here.
                finish();
            } catch (Exception e) {
                dialogApp.showAlertDialog(null, getString(R.string.error_auth_login_400), getString(R.string.alert_text_close), null);
            }
        } else {
            // A 401 reuses the empty-field validation message. Other codes get a message built by
            // ErrorAction from the result body and the code.
            if (response.getCode() == 401) {
                dialogApp.showAlertDialog(R.string.app_name, R.string.login_alert_validate_scs, R.string.alert_text_close);
            } else {
                dialogApp.showAlertDialog(null, ErrorAction.build(mActivity, response.getResult(), response.getCode()), getString(R.string.alert_text_close), null);
            }
        }
    }

    @Override
    public void alertInternet() {

    }
}
