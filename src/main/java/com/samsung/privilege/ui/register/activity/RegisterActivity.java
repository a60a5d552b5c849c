/*
 * Registration screen shown after sign-in: it collects profile details, checks them, sends them as
 * a profile update, then records the user's consent choices and moves on to the main screen. On
 * creation it binds three presenters (profile, remote config and consent) to this activity. It
 * then loads the current profile and the interest categories and fills the form from the profile.
 * Pressing the update button runs a chain of checks, builds multipart params and sets
 * updateProfile, so the next successProfile callback is treated as an update result rather than a
 * plain load. Address, zipcode and area codes live in fields that are filled either from the
 * profile or from the address dialog, and onClick reads them when it builds the request.
 */
package com.samsung.privilege.ui.register.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.pelleren.libs.kt_lang.config.ConfigMVP;
import com.pelleren.libs.kt_lang.config.ConfigPresenter;
import com.pelleren.libs.kt_lang.pdpa.PDPAConsentMVP;
import com.pelleren.libs.kt_lang.pdpa.PDPAConsentPresenter;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.models.papd_consent.PDPAConsentModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.mark.MaskEditTextChangedListener;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityRegisterBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.listener.DialogCallback;
import com.samsung.privilege.ui.dialog.DialogAddressApp;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogTermAndConditionApp;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.profile.mvp.ProfilePresenter;
import com.samsung.privilege.ui.profile.mvp.ProfilePresenterImpl;
import com.samsung.privilege.ui.profile.mvp.ProfileView;
import com.samsung.privilege.ui.register.adapter.InterestListAdapter;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the view for the profile, config and consent presenters; each presenter reports its
 * replies through the callbacks implemented below, and those callbacks drive the form, the
 * progress dialog and the move to the main screen.
 */
public class RegisterActivity extends BaseActivity implements ProfileView, ConfigMVP.View, PDPAConsentMVP.ViewPDPAConsent {

    ActivityRegisterBinding binding;
    @Inject FlowLayoutUtils flowLayoutUtils;
    ProfilePresenter profilePresenter;
    private ProfileModel profile;
    /**
     * True only between callEditProfile and the next profile reply or failure. It decides whether
     * successProfile treats a profile as the result of an update (store it, show the success
     * alert, send consent) or as a plain load to display.
     */
    private boolean updateProfile;
    @Inject DialogApp dialogApp;
    ToolbarDetailUtils toolbarDetailUtils;
    /**
     * Injected dialog shown around the update and consent calls and dismissed by failureProfile,
     * showFailureSetPDPAConsent, successSetPDPAConsent and hideProgress.
     */
    @Inject Dialog progress;
    ConfigMVP.Presenter presenterConfig;

    /**
     * Birth date in milliseconds. The profile stores seconds, so initProfile multiplies by 1000
     * and the request divides by 1000. It stays 0 until a date is loaded or picked.
     */
    private long birthDate = 0;
    /**
     * Address pieces are kept apart from the form text so they can be sent as separate params.
     * They are filled by initProfile or by the address dialog's confirm callback. Codes stay 0 and
     * names stay empty when nothing has been loaded.
     */
    private String txtAddress = "";
    private String txtZipcode = "";
    private int subdistrict_code = 0;
    private String subdistrict_name = "";
    private int district_code = 0;
    private String district_name = "";
    private int province_code = 0;
    private String province_name = "";

    /**
     * Interest categories parsed from the remote config reply or from saved state; each item is
     * reset to unselected before the list goes to the adapter.
     */
    private ArrayList<MarketPlaceMenuModel> listInterest;
    private InterestListAdapter adapter;
    private PDPAConsentMVP.PDPAConsentPresenter pdpaConsentPresenter;

    public static Intent createIntent(Context from) {
        return new Intent(from, RegisterActivity.class);
    }

    /**
     * The extras are stored under literal keys equal to the parameter names, so any reader must
     * use exactly those strings.
     */
    public static Intent createIntent(Context from, boolean registerWithFacebook, String accessToken, String firstName, String lastName, String email) {
        Intent i = new Intent(from, RegisterActivity.class);
        i.putExtra("registerWithFacebook", registerWithFacebook);
        i.putExtra("accessToken", accessToken);
        i.putExtra("firstName", firstName);
        i.putExtra("lastName", lastName);
        i.putExtra("email", email);
        return i;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        // Sets the content view through data binding, which creates the binding every other method
        // uses; it returns the inherited useBinding value instead of a layout resource id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Both values are kept as JSON strings. A null profile or list is written by Gson as the
        // JSON literal null, so restoring it yields null again.
        outState.putString("profile", new Gson().toJson(profile));
        outState.putString("listInterest", new Gson().toJson(listInterest));
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // Rebuilds state from the JSON written by savedInstanceState. Interest selections are not
        // kept across recreation: every item comes back unselected.
        if (savedInstanceState != null) {

            // Any parse error is only logged; the profile check below then sees whatever value
            // profile held before this call.
            try {
                Type listType = new TypeToken<ArrayList<MarketPlaceMenuModel>>() {
                }.getType();
                listInterest = new Gson().fromJson(savedInstanceState.getString("listInterest"), listType);
                for (int i = 0; i < ValidateUtils.sizeOf(listInterest); i++) {
                    listInterest.get(i).setSelected("false");
                }
                adapter.setData(listInterest);

                profile = new Gson().fromJson(savedInstanceState.getString("profile"), ProfileModel.class);
            } catch (Exception e) {
                Logg.e("ProfileModel Exception:= " + e);
            }

            // If a profile was restored, the content view is shown. When an update was pending,
            // the profile is stored and the update alert shown instead of refilling the form.
            // Without a profile, a pending update is dropped and the empty state shown.
            if (ValidateUtils.notEmptyOrNull(profile)) {
                flowLayoutUtils.content();
                if (updateProfile) {
                    UserPref.Put.profile(profile, false);
                    updateProfile = false;
                    dialogApp.showAlertDialog(null, getString(R.string.alert_update_profile_success), null, getString(R.string.alert_text_yes), null);
                } else {
                    initProfile(profile);
                }
            } else {
                if (updateProfile)
                    updateProfile = false;
                flowLayoutUtils.empty();
            }
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        // The consent presenter reports to successSetPDPAConsent or showFailureSetPDPAConsent; it
        // is only asked to send consent after a profile update succeeds.
        pdpaConsentPresenter = new PDPAConsentPresenter(mActivity);
        pdpaConsentPresenter.initView(this);

        App.Companion.trackScreen("Register", false);
        // The view event goes out through DeleyUtils.handler with the value 1.0; the time unit is
        // defined by that helper.
        DeleyUtils.handler(() -> App.Companion.trackEvent("Register", "View Register", false, false), 1.0);

        // Applies the language from the stored profile's locale before the strings used in the
        // form below are read.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale()));
        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.content();

        // The address, email and interest sections appear only when the configured app id equals
        // the facebook_app_id resource. onClick applies the same test to their checks and params,
        // so hidden sections are never required or sent.
        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
            ViewUtils.visible(binding.headerAddress);
            ViewUtils.visible(binding.edtAddress);
            ViewUtils.visible(binding.contentEmailHeader);
            ViewUtils.visible(binding.contentEmail);
            ViewUtils.visible(binding.contentInterest);
        } else {
            ViewUtils.gone(binding.headerAddress);
            ViewUtils.gone(binding.edtAddress);
            ViewUtils.gone(binding.contentEmailHeader);
            ViewUtils.gone(binding.contentEmail);
            ViewUtils.gone(binding.contentInterest);
        }

        // Order matters: onSetInterest creates the adapter that result, restoreInstanceState and
        // initProfile use, and initPresenter must run before callService uses the presenters.
        init();
        initPresenter();
        onSetWidgetEditText();
        onSetInterest();

        // Services are called only on a fresh start; after recreation the data come from
        // restoreInstanceState instead.
        if (savedInstanceState == null) {
            callService();
        }

        // Each call highlights the first string where it appears inside the second; taps are
        // handled by the TextView click listeners set below.
        setSpanString(mActivity.getString(R.string.register_term_text), mActivity.getString(R.string.register_term_agree_text), binding.tvTerm);
        setSpanString(mActivity.getString(R.string.register_privacy_text), mActivity.getString(R.string.register_privacy_agree_text), binding.tvPolicy);
        setSpanString(mActivity.getString(R.string.register_market_opt_span_text), mActivity.getString(R.string.register_market_opt_agree_text), binding.tvMarketOpt);

        binding.tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English page is the default and a Thai locale switches to the Thai page.
                // Confirming the dialog ticks the terms box, which fires its change listener and
                // may update the button's look.
                String urlTerm = "https://misc.example/gift/terms_en.html";
                if (LanguageUtils.isThai(mActivity)) {
                    urlTerm = "https://misc.example/gift/terms_th.html";
                }
                new DialogTermAndConditionApp(mActivity, false, false, getString(R.string.header_privacy_policy), urlTerm).showDialogWebView(new DialogCallback() {
                    @Override
                    public void ClickPositive() {
                        binding.cbTerm.setChecked(true);
                    }

                    @Override
                    public void ClickNegative() {
                    }

                });
            }
        });

        binding.tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for the privacy page; the two URLs differ only in their last path
                // segment, chosen by LanguageUtils.isThai.
                String urlPrivacy = "https://misc.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1033";
                if (LanguageUtils.isThai(mActivity)) {
                    urlPrivacy = "https://misc.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1054";
                }
                new DialogTermAndConditionApp(mActivity, false, false, getString(R.string.header_privacy_policy), urlPrivacy).showDialogWebView(new DialogCallback() {
                    @Override
                    public void ClickPositive() {
                        binding.cbPrivacy.setChecked(true);
                    }

                    @Override
                    public void ClickNegative() {
                    }

                });
            }
        });

        binding.tvMarketOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming here ticks cbMarketOpt, which has no change listener; its state only
                // matters when the notification flags and consent values are sent.
                String urlMarketOpt = "https://misc.example/vuemisc/#/pdpa/marketing/appid/YOUR_APP_ID/locale/1033";
                if (LanguageUtils.isThai(mActivity)) {
                    urlMarketOpt = "https://misc.example/vuemisc/#/pdpa/marketing/appid/YOUR_APP_ID/locale/1054";
                }
                new DialogTermAndConditionApp(mActivity, false, false, getString(R.string.header_market_opt), urlMarketOpt).showDialogWebView(new DialogCallback() {
                    @Override
                    public void ClickPositive() {
                        binding.cbMarketOpt.setChecked(true);
                    }

                    @Override
                    public void ClickNegative() {
                    }

                });
            }
        });

        // The update button looks enabled only when both terms and privacy are ticked; marketing
        // is optional. The button stays clickable either way, and onClick repeats both checks.
        binding.cbTerm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setEnabledButton(isChecked && binding.cbPrivacy.isChecked());
            }
        });

        binding.cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setEnabledButton(isChecked && binding.cbTerm.isChecked());
            }
        });
    }

    /**
     * Changes only the text colour and background; the view's enabled state is left as it is.
     */
    public void setEnabledButton(Boolean isEnable) {
        if (isEnable) {
            binding.btnUpdate.setTextColor(ContextCompat.getColor(mActivity, R.color.white_pearl));
            binding.btnUpdate.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.round_primary_dark));

        } else {
            binding.btnUpdate.setTextColor(Color.parseColor("#999999"));
            binding.btnUpdate.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.round_gray_dark));
        }
    }

    /**
     * Marks underlineValue inside text as a clickable span coloured text_hilight.
     * LinkMovementMethod is what lets the TextView pass touches to its spans.
     */
    public void setSpanString(final String underlineValue, String text, TextView textView) {
        SpannableString ss = new SpannableString(text);
        int start = text.indexOf(underlineValue);
        int end = start + underlineValue.length();
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                // Compares against the resource string, so only the marketing phrase gets an
                // underline, whichever TextView it is shown in.
                if (mActivity.getString(R.string.register_market_opt_span_text).equals(underlineValue)) {
                    ds.setUnderlineText(true);
                }
                ds.setColor(ContextCompat.getColor(mActivity, R.color.text_hilight));
            }

            @Override
            public void onClick(View widget) {

            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * setToolbarShowHome is followed by turning home-as-up off, so the toolbar shows only the
     * title; leaving the screen goes through onBackPressed.
     */
    private void init() {
        toolbarDetailUtils = new ToolbarDetailUtils(this, binding.toolbarMain);
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbarDetailUtils.setTitle(getString(R.string.register_header));
    }

    private void initPresenter() {
        // Both presenters are bound to this activity and given the configured app id before
        // callService uses them.
        profilePresenter = new ProfilePresenterImpl(mActivity);
        profilePresenter.initView(this);
        profilePresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        presenterConfig = new ConfigPresenter(mActivity);
        presenterConfig.initView(this);
        presenterConfig.deviceAppId(Constant.getAppFacebookId(mActivity));
    }

    private void onSetWidgetEditText() {
        // Mask mobile number
        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
            // The mask formats digits as three, three and four separated by dashes: 0123456789
            // becomes 012-345-6789, 12 characters, so the keyboard hides as soon as that length is
            // reached.
            MaskEditTextChangedListener maskTH = new MaskEditTextChangedListener("###-###-####", binding.edtMobileNumber);
            maskTH.setOnTextWatcher(new MaskEditTextChangedListener.CallbackTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (binding.edtMobileNumber.getText().length() >= 12) {
                        ViewUtils.hideKeyboard(mActivity, binding.edtMobileNumber);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            binding.edtMobileNumber.addTextChangedListener(maskTH);
        }
    }

    private void onSetInterest() {
        // Two-column grid. setHasFixedSize(false) lets the list resize when the item count changes
        // after the config reply arrives.
        adapter = new InterestListAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);
    }

    private void callService() {
        // The profile reply arrives in successProfile or failureProfile; the interest list arrives
        // in result as a JSON string for the gift_interest key.
        profilePresenter.callServiceProfile();
        presenterConfig.callConfig("https://blob.example/", "gift_interest");
    }

    @Override
    public void successProfile(@NotNull ResponseModel model, @NotNull ProfileModel profile) {
        // Keeps the profile on every success. With an update pending, the new profile is saved to
        // preferences, and once the alert is confirmed the three consent flags are sent; otherwise
        // the form is filled from the profile.
        this.profile = profile;
        flowLayoutUtils.content();

        if (updateProfile) {
            UserPref.Put.profile(profile, false);
            updateProfile = false;
            dialogApp.showAlertDialog(null, getString(R.string.register_alert_register_success), null, getString(R.string.alert_text_yes), new DialogApp.AlertDialogCallback() {
                @Override
                public void ClickPositive() {
                    // Each checkbox becomes "1" or "0". With terms and privacy ticked and
                    // marketing not, the call gets "1", "1", "0"; terms and privacy are always "1"
                    // here because onClick refuses the update without them.
                    String terms = binding.cbTerm.isChecked() ? "1" : "0";
                    String privacy = binding.cbPrivacy.isChecked() ? "1" : "0";
                    String marketing = binding.cbMarketOpt.isChecked() ? "1" : "0";
                    progress.show();
                    pdpaConsentPresenter.callServiceSetPDPAConsent("https://api.example/", terms, privacy, marketing);
                }

                @Override
                public void ClickNegative() {
                }

                @Override
                public void ScreenOrientation() {
                }
            });
        } else {
            initProfile(profile);
        }
    }

    public void alertFormatGetPDPAConsent() {

    }

    public void alertFormatSetPDPAConsent() {

    }

    @Override
    public void failureProfile(@NotNull ResponseModel responseModel) {
        // Clears a pending update so the next profile reply counts as a plain load, and replaces
        // the form with the empty state.
        progress.dismiss();
        if (updateProfile) {
            updateProfile = false;
        }
        flowLayoutUtils.empty();
    }

    public void showFailureGetPDPAConsent(@NotNull ResponseModel responseModel) {

    }

    @Override
    public void successGetPDPAConsent(@NotNull ResponseModel responseModel, @Nullable PDPAConsentModel profile) {

    }

    @Override
    public void showFailureSetPDPAConsent(@NotNull ResponseModel responseModel) {
        // Only dismisses progress; the user stays on this screen with the form as it was.
        progress.dismiss();
    }

    @Override
    public void successSetPDPAConsent(@NotNull ResponseModel responseModel, @Nullable PDPAConsentModel profile) {
        // Runs after consent is saved: it sets the blink-point preference, then opens the main
        // screen and finishes this one.
        progress.dismiss();
        Pref.put.isShowBlinkPoint(true);
        goMainActivity();
    }

    @Override
    public void extra() {
    }

    /**
     * Locks the mobile field: disabled, grey background and lock icon shown.
     */
    public void successVerifyAuthen(ResponseModel responseModel) {
        binding.edtMobileNumber.setEnabled(false);
        binding.contentMobileNumber.setBackgroundResource(R.drawable.roundless_gray_cccccc);
        ViewUtils.visible(binding.imageViewLockMobile);
    }

    public void failureVerifyAuthen(ResponseModel responseModel) {
        // Only a 409 reply whose error id is "1201" unlocks the mobile field; any other failure
        // leaves the field as it is.
        if (ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getError())) {
            if (responseModel.getCode() == 409 && responseModel.getError().getError().getId().equals("1201")) {
                binding.edtMobileNumber.setEnabled(true);
                binding.contentMobileNumber.setBackgroundResource(R.drawable.roundless_white_cccccc);
                ViewUtils.gone(binding.imageViewLockMobile);
            }
        }
    }

    @Override
    public void alertInternet() {
        // A lost connection shows the empty state in place of the form.
        flowLayoutUtils.empty();
    }

    @Override
    public void showProgress() {
        progress.show();
    }

    @Override
    public void hideProgress() {
        // Any exception from dismissing the dialog is logged and swallowed.
        try {
            if (progress != null)
                progress.dismiss();
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }
    }

    @Override
    public void result(boolean success, @Nullable ResponseModel model) {
        // Parses the result only on a successful reply with a non-empty result. Each category is
        // reset to unselected. If parsing fails, the error is logged and the adapter is not
        // updated.
        if (success && ValidateUtils.notEmptyOrNull(model) && ValidateUtils.notEmptyOrNull(model.getResult())) {
            try {
                Type listType = new TypeToken<ArrayList<MarketPlaceMenuModel>>() {
                }.getType();
                listInterest = new Gson().fromJson(model.getResult(), listType);
                for (int i = 0; i < ValidateUtils.sizeOf(listInterest); i++) {
                    listInterest.get(i).setSelected("false");
                }
                adapter.setData(listInterest);
            } catch (Exception e) {
                Logg.e("MarketPlaceMenuModel Exception:= " + e);
            }
        }
    }

    /**
     * Fills the form from a profile, masking stored personal values with textCensor, and copies
     * the address pieces into the fields that onClick sends.
     */
    private void initProfile(ProfileModel profile) {
        if (profile != null) {
            String userId = ValidateUtils.value(UserPref.Get.login().getUserId());
            String url = "https://api.example/";
            UrlStampWalletBzbs.bzbs.getImageById(url, userId);

            // Login type decides which fields are locked. Facebook locks the names; Username
            // unlocks the names and the birth date; the remaining case locks the names, birth date
            // and email but leaves gender editable. Any other type keeps the layout defaults.
            switch (UserPref.Get.loginType()) {
                case Facebook: {
                    binding.edtFirstName.setEnabled(false);
                    binding.edtLastName.setEnabled(false);
                    ViewUtils.visible(binding.imageViewLockFirstName);
                    ViewUtils.visible(binding.imageViewLockLastName);
                    break;
                }
                case Username: {
                    binding.edtFirstName.setEnabled(true);
                    binding.edtLastName.setEnabled(true);
                    binding.tvBirthDate.setEnabled(true);
                    break;
                }
                case SamsungAccount: {
                    binding.edtFirstName.setEnabled(false);
                    binding.edtLastName.setEnabled(false);
                    binding.tvBirthDate.setEnabled(false);
                    binding.edtEmail.setEnabled(false);
                    binding.radioGroupGender.setEnabled(true);
                    binding.rbMale.setEnabled(true);
                    binding.rbFemale.setEnabled(true);

                    ViewUtils.visible(binding.imageViewLockFirstName);
                    ViewUtils.visible(binding.imageViewLockLastName);
                    ViewUtils.visible(binding.imageViewLockBirthdate);
                    ViewUtils.gone(binding.imageViewArrowBirthdate);
                    ViewUtils.gone(binding.imageViewLockGender);
                    ViewUtils.visible(binding.imageViewLockEmail);
                    break;
                }
            }

            // Names keep only their first letter: "Anna" is shown as "A********". Passing the
            // EditText also attaches focusListener, so tapping the field clears the stars.
            binding.edtFirstName.setText(textCensor(ValidateUtils.value(profile.getFirstName()), false, false, binding.edtFirstName));
            binding.edtLastName.setText(textCensor(ValidateUtils.value(profile.getLastName()), false, false, binding.edtLastName));
            if (ValidateUtils.notEmptyOrNull(profile.getNationalIdCard())) {
                binding.edtLastName.setCompoundDrawables(null, null, null, null);
            }

            // The number is masked first and then censored to its last two characters: 0123456789
            // becomes 012-345-6789 and then ********89.
            if (ValidateUtils.notNullOrEmpty(profile.getContact_Number())) {
                if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
                    String contactDisplay = MaskEditTextChangedListener.mask("###-###-####", ValidateUtils.value(profile.getContact_Number()));
                    binding.edtMobileNumber.setText(textCensor(contactDisplay, false, true, binding.edtMobileNumber));
                }
            }

            binding.edtEmail.setText(textCensor(ValidateUtils.value(profile.getEmail()), true, false, binding.edtEmail));
            txtZipcode = ValidateUtils.value(profile.getZipcode());

            txtAddress = ValidateUtils.value(profile.getAddress());
            // Missing codes default to "0" before parsing; a code that is not numeric makes
            // Integer.valueOf throw NumberFormatException.
            subdistrict_code = Integer.valueOf(ValidateUtils.value(profile.getSubDistrictCode(), "0"));
            subdistrict_name = ValidateUtils.value(profile.getSubDistrictName());
            district_code = Integer.valueOf(ValidateUtils.value(profile.getDistrictCode(), "0"));
            district_name = ValidateUtils.value(profile.getDistrictName());
            province_code = Integer.valueOf(ValidateUtils.value(profile.getProvinceCode(), "0"));
            province_name = ValidateUtils.value(profile.getProvinceName());
            // Only the street part is censored. Area names and zipcode follow unchanged after a
            // blank line, and null is passed for the EditText so no focus listener is attached
            // here.
            String editAddress = textCensor(txtAddress, false, false, null) + "\n\n" + subdistrict_name + " " + district_name + " " + province_name + " " + txtZipcode;
            binding.edtAddress.setText(editAddress);

            // The stored birth date is in seconds, and strings of three characters or fewer are
            // skipped. For "631152000" the field becomes 631152000000 milliseconds.
            if (ValidateUtils.notEmptyOrNull(profile.getBirthDate()) && ValidateUtils.value(profile.getBirthDate()).length() > 3) {
                long birthDateLong = Long.parseLong(ValidateUtils.value(profile.getBirthDate(), 0));
                birthDate = (birthDateLong * 1000);
                String dateDisplay = DateUtils.getDate(birthDate, 7, "dd MMMM yyyy", LanguageUtils.isThai(mActivity));
                binding.tvBirthDate.setText(dateDisplay);
            }

            // Any gender other than "male" (ignoring case) checks female, and a missing gender
            // defaults to male.
            if (ValidateUtils.notEmptyOrNull(profile.getGender())) {
                if (profile.getGender().toLowerCase().equals("male")) {
                    binding.radioGroupGender.check(R.id.rb_male);
                } else {
                    binding.radioGroupGender.check(R.id.rb_female);
                }
            } else {
                binding.radioGroupGender.check(R.id.rb_male);
            }

            if (ValidateUtils.notEmptyOrNull(profile.getInterests())) {
                // Interests are a comma list with optional spaces around each comma: "food ,
                // travel,tech" splits into food, travel and tech, which go to the adapter as the
                // profile's choices.
                List<String> interest = Arrays.asList(profile.getInterests().split("\\s*,\\s*"));
                adapter.setDataProfile(interest);
            }
        }
    }

    public ProfileModel getProfile() {
        return profile;
    }

    // Clears a censored field when it gains focus so the user can type a new value
    private View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        // Dashes are removed before the check because the mobile field's mask listener can add
        // them to the censored text. Only a field still holding the eight-star marker is cleared;
        // typed text is kept.
        if (hasFocus && ((EditText) v).getText().toString().replace("-", "").contains("********")) {
            ((EditText) v).setText("");
        }
    };

    /**
     * Returns the display form of a value and, when editText is given, attaches the clear-on-focus
     * listener to it. An empty or null value gives an empty string.
     */
    private String textCensor(String value, boolean isEmail, boolean isMobile, EditText editText) {
        if (ValidateUtils.notEmptyOrNull(editText)) {
            editText.setOnFocusChangeListener(focusListener);
        }

        // The eight-star marker is how onClick and focusListener tell an untouched censored value
        // from text the user typed.
        if (ValidateUtils.notEmptyOrNull(value)) {
            if (isEmail) {
                return value.charAt(0) + "********" + value.substring(value.indexOf("@"), value.length());
            } else if (isMobile) {
                return "********" + value.substring(value.length() - 2, value.length());
            } else {
                return value.charAt(0) + "********";
            }
        } else {
            return "";
        }
    }

    /**
     * buttonText goes in the position that holds the cancel label in onBackPressed, so pressing it
     * fires ClickNegative. The address alerts use that callback to reopen the address dialog.
     */
    protected void alert(String title, String message, String buttonText, DialogApp.AlertDialogCallback callback) {
        dialogApp.showAlertDialog(title, message, buttonText, null, callback);
    }

    /**
     * ButterKnife binds these five ids to this single handler.
     */
    @OnClick({R.id.btn_update, R.id.tv_birth_date, R.id.edt_address, R.id.text_view_edit_address, R.id.btn_skip})
    public void onClick(View view) {
        HttpParams params;
        String mobileText;

        switch (view.getId()) {
            case R.id.btn_update:
                // The click event is tracked only when the app id equals the facebook_app_id_laos
                // resource.
                if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos)))
                    App.Companion.trackEvent("Register", "Click Register", false, false);
                params = new HttpParams();
                // Dashes from the mask are stripped, so 012-345-6789 becomes 0123456789, ten
                // digits.
                mobileText = ViewUtils.string(binding.edtMobileNumber).replace("-", "");
                // Checks run in order and only the first failure is shown: terms and privacy
                // first, then name, birth date and mobile, then the checks gated on the app id.
                if (!binding.cbTerm.isChecked()) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_please_select_term), getString(R.string.alert_text_close), null);
                } else if (!binding.cbPrivacy.isChecked()) {
                    alert(getString(R.string.app_name), getString(R.string.register_alert_please_select_privacy), getString(R.string.alert_text_close), null);
                } else if (ViewUtils.length(binding.edtFirstName) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_first_name), getString(R.string.alert_text_close), null);
                } else if (ViewUtils.length(binding.edtLastName) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_last_name), getString(R.string.alert_text_close), null);
                } else if (ValidateUtils.emptyOrNull(binding.tvBirthDate.getText().toString())) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_birth_date), getString(R.string.alert_text_close), null);
                } else if (ValidateUtils.emptyOrNull(mobileText)) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_contact_number_input), getString(R.string.alert_text_close), null);
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && mobileText.length() != 10) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_contact_number_10_digit), getString(R.string.alert_text_close), null);
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && !(mobileText.contains("********") || ValidateUtils.validatePhone(mobileText))) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_contact_number_invalid), getString(R.string.alert_text_close), null);
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && ViewUtils.length(binding.edtEmail) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_email), getString(R.string.alert_text_close), null);
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && !ValidateUtils.string(binding.edtEmail).contains("********") && !ValidateUtils.validateEmail(ValidateUtils.string(binding.edtEmail))) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_email_validate), getString(R.string.alert_text_close), null);
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && ValidateUtils.emptyOrNull(txtAddress)) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_address_current), getString(R.string.alert_text_close), new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                        }

                        @Override
                        public void ClickNegative() {
                            openAddressDialog();
                        }

                        @Override
                        public void ScreenOrientation() {
                        }
                    });
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && txtZipcode.length() == 0) {
                    alert(getString(R.string.app_name), getString(R.string.alert_input_zipcode), getString(R.string.alert_text_close), new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                        }

                        @Override
                        public void ClickNegative() {
                            openAddressDialog();
                        }

                        @Override
                        public void ScreenOrientation() {
                        }
                    });
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && txtZipcode.length() != 5) {
                    alert(getString(R.string.app_name), getString(R.string.alert_zipcode), getString(R.string.alert_text_close), new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                        }

                        @Override
                        public void ClickNegative() {
                            openAddressDialog();
                        }

                        @Override
                        public void ScreenOrientation() {
                        }
                    });
                } else if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id)) && ValidateUtils.emptyOrNull(adapter.getDataValue())) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_choose_category), getString(R.string.alert_text_close), null);
                } else {
                    // Censored values are left out of the request so the stars are never sent;
                    // only text the user typed is included.
                    if (!ViewUtils.string(binding.edtFirstName).contains("********"))
                        params.addPart("firstname", ViewUtils.string(binding.edtFirstName));
                    if (!ViewUtils.string(binding.edtLastName).contains("********"))
                        params.addPart("lastname", ViewUtils.string(binding.edtLastName));
                    if (!mobileText.contains("********"))
                        params.addPart("contact_number", mobileText);
                    // If neither radio button is checked, no gender part is added.
                    switch (binding.radioGroupGender.getCheckedRadioButtonId()) {
                        case R.id.rb_male:
                            params.addPart("gender", "male");
                            break;
                        case R.id.rb_female:
                            params.addPart("gender", "female");
                            break;
                    }
                    // Milliseconds back to seconds: 631152000000 is sent as 631152000, and an
                    // unset date is sent as 0.
                    params.addPart("birthdate", (long) (birthDate / 1000));

                    if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
                        if (!ViewUtils.string(binding.edtEmail).contains("********"))
                            params.addPart("email", ViewUtils.string(binding.edtEmail));
                        if (!txtAddress.contains("********"))
                            params.addPart("address", txtAddress);
                        // Key names are sent exactly as written, including the capitalised Zipcode
                        // and Interests.
                        params.addPart("Zipcode", txtZipcode);
                        params.addPart("subdistrict_code", subdistrict_code);
                        params.addPart("subdistrict_name", subdistrict_name);
                        params.addPart("district_code", district_code);
                        params.addPart("district_name", district_name);
                        params.addPart("province_code", province_code);
                        params.addPart("province_name", province_name);
                        params.addPart("Interests", adapter.getDataValue());
                    }
                    // The marketing checkbox drives both notification flags.
                    params.addPart("device_noti_enable", binding.cbMarketOpt.isChecked());
                    params.addPart("notification", binding.cbMarketOpt.isChecked());
                    callEditProfile(params);
                }
                break;
            case R.id.tv_birth_date:
                // The rey material builder takes the min date, the max date and then the selected
                // date. The range runs from 1 January of the year 100 years back up to today, and
                // the picker opens on birthDate. With birthDate still 0, it opens on whatever date
                // DateUtils gives for 0. Month is made zero-based, so 05 becomes 4.
                int maxYear = DateUtils.getCurrentYear();
                int day = Integer.parseInt(DateUtils.getDate(birthDate, 0, "dd", false));
                int month = Integer.parseInt(DateUtils.getDate(birthDate, 0, "MM", false)) - 1;
                int year = Integer.parseInt(DateUtils.getDate(birthDate, 0, "yyyy", false));
                Logg.i("onClick() called with: day = [" + day + "], month = [" + month + "], year = [" + year + "]");
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.DialogCalendarTheme, 1, 0, maxYear - 100, DateUtils.getDay(), DateUtils.getMonth(), DateUtils.getCurrentYear(), day, month, year) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                        // getDate returns milliseconds, the same unit as birthDate, so no
                        // conversion is needed before the request divides by 1000.
                        birthDate = dialog.getDate();
                        binding.tvBirthDate.setText(DateUtils.getDate(dialog.getDate(), 7, "dd MMMM yyyy", LanguageUtils.isThai(mActivity)));
                        super.onPositiveActionClicked(fragment);
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };

                builder.positiveAction(getString(R.string.alert_text_ok));
                builder.negativeAction(getString(R.string.alert_text_cancel));
                DialogFragment fragment = DialogFragment.newInstance(builder);
                fragment.show(getSupportFragmentManager(), null);
                break;
            // Tapping either the address field or its edit label opens the same dialog.
            case R.id.text_view_edit_address:
            case R.id.edt_address:
                openAddressDialog();
                break;

            case R.id.btn_skip:
                // Skip goes straight to the main screen without sending the profile or consent.
                goMainActivity();
                break;
        }
    }

    private void openAddressDialog() {
        // The dialog starts from the current profile. Each Require or Invalid callback replaces
        // dialogApp with a new plain DialogApp just to show its message.
        new DialogAddressApp(mActivity, false, false).showAlertDialogShippingAddress(mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_confirm), profile, new DialogAddressApp.AddressDialogCallback() {
            @Override
            public void RequireAddress() {
                dialogApp = new DialogApp(mActivity, false, false);
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_address_current, R.string.alert_text_close);
            }

            @Override
            public void RequireZipCode() {
                dialogApp = new DialogApp(mActivity, false, false);
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode, R.string.alert_text_close);
            }

            @Override
            public void InvalidZipCode() {
                dialogApp = new DialogApp(mActivity, false, false);
                dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_5_digit, R.string.alert_text_close);
            }

            @Override
            public void ClickPositive(String address, ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province, String zipcode) {
                // On confirm, the fields that onClick reads are updated. Names come from the
                // English or Thai fields depending on LanguageUtils.isEnglish. The codes are also
                // written into profile, so reopening the dialog passes them back in.
                txtAddress = address;
                txtZipcode = zipcode;

                subdistrict_code = Integer.valueOf(ValidateUtils.value(subDistrict.getSubDistrictCode(), "0"));
                district_code = Integer.valueOf(ValidateUtils.value(district.getDistrictCode(), "0"));
                province_code = Integer.valueOf(ValidateUtils.value(province.getProvinceCode(), "0"));

                subdistrict_name = LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh();
                district_name = LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh();
                province_name = LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh();

                // Unlike initProfile, the street address is shown here without censoring.
                binding.edtAddress.setText(txtAddress + "\n\n" + subdistrict_name + " " + district_name + " " + province_name + " " + txtZipcode);

                profile.setAddress(txtAddress);
                profile.setZipcode(txtZipcode);
                profile.setSubDistrictCode(ValidateUtils.value(subDistrict.getSubDistrictCode(), "0"));
                profile.setDistrictCode(ValidateUtils.value(district.getDistrictCode(), "0"));
                profile.setProvinceCode(ValidateUtils.value(province.getProvinceCode(), "0"));
            }

            @Override
            public void ClickNegative() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Confirming logs out through AuthUtils with the
        // stored token and device id, passing LoginActivity as the target, and clears Pref.
        dialogApp.showAlertDialog(null, getString(R.string.alert_sign_out_message), getString(R.string.alert_text_cancel), getString(R.string.alert_text_ok), new DialogApp.AlertDialogCallback() {
            @Override
            public void ClickPositive() {
                AuthUtils.deviceAppId(Constant.getAppFacebookId(mActivity));
                AuthUtils.logout(mActivity, LoginActivity.class, "https://api.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
                Pref.clear();
            }

            @Override
            public void ClickNegative() {
            }

            @Override
            public void ScreenOrientation() {
            }
        });
    }

    /**
     * updateProfile must be set before the call so successProfile treats the reply as an update.
     * Progress can stay up through the success alert until the consent call ends or a failure
     * callback dismisses it.
     */
    private void callEditProfile(HttpParams params) {
        progress.show();
        updateProfile = true;
        profilePresenter.callServiceProfileUpdate(params);
    }

    private void goMainActivity() {
        // getIntent returns this activity's own intent, so the scheme URI is set on it before it
        // is handed to MainActivity.createIntent. finish then removes this screen from the back
        // stack.
        Intent intent = getIntent();
        intent.setData(Uri.parse(UserPref.Get.schemeIntent()));
        startActivity(MainActivity.createIntent(mActivity, getIntent()));
        finish();
    }
}
