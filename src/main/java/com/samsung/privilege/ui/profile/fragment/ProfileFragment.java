/*
 * Shows and edits the signed-in user's profile. On a fresh start it asks the profile presenter for
 * the profile and the config presenter for the interest list. It then fills the form from the
 * returned model, with most personal values masked. Edits stay in the views and in fields such as
 * birthDate and the address codes until the update button validates them and posts only the
 * unmasked values through the profile presenter. The presenter's callbacks check updateProfile to
 * tell an update reply from a plain load, and the delete button posts a clear request and then
 * logs out. Which sections show and which checks run depends on whether the app id equals the
 * facebook_app_id string resource.
 */
package com.samsung.privilege.ui.profile.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import com.pelleren.libs.kt_lang.config.ConfigMVP;
import com.pelleren.libs.kt_lang.config.ConfigPresenter;
import com.pelleren.libs.kt_lang.shipping.AddressMVP;
import com.pelleren.libs.kt_lang.shipping.AddressPresenter;
import com.pelleren.libs.models.address.PostCodeModel;
import com.pelleren.libs.models.market_place.market_menu.MarketPlaceMenuModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.models.shipping_address.ShippingFilter;
import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.FormatterUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.mark.MaskEditTextChangedListener;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v3.http.okhttp.HttpRequest;
import com.pelleren.libs.v3.http.okhttp.ResponseListener;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.view.ViewHelper;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.control.PicassoCircleTransform;
import com.samsung.privilege.databinding.FragmentProfileBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.dialog.DialogAddressApp;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogShippingAddressApp;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.profile.mvp.ProfilePresenter;
import com.samsung.privilege.ui.profile.mvp.ProfilePresenterImpl;
import com.samsung.privilege.ui.profile.mvp.ProfileView;
import com.samsung.privilege.ui.register.adapter.InterestListAdapter;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the view for three presenters: profile load and update, interest config, and zip code
 * lookup. It is also the scroll callback that moves the name header.
 */
public class ProfileFragment extends BaseFragment implements ProfileView, ConfigMVP.View, AddressMVP.View, ObservableScrollViewCallbacks {
    private ProfileActivity rootActivity;
    private FragmentProfileBinding binding;
    /**
     * Local file path of a newly picked avatar, set by setImageProfile and handed to the update
     * call. successProfile resets it to null, so a later update does not upload the same file
     * again.
     */
    private String imageProfile;
    /**
     * Last profile loaded from the server or restored from the bundle. openAddressDialog writes
     * edited address values into it, and setupSpinnerData reads its shipping fields.
     */
    private ProfileModel profile;
    /**
     * Set to true by callEditProfile just before the update request. showProgress, hideProgress,
     * successProfile, failureProfile and restoreInstanceState read it to decide whether a reply
     * belongs to an update, and the success and failure paths clear it.
     */
    private boolean updateProfile;
    /**
     * Birth date in milliseconds. The server value is in seconds and is multiplied by 1000 here,
     * then divided by 1000 again when sent. For example, "631152000" becomes 631152000000.
     */
    private long birthDate = 0;
    /**
     * The address fields below hold the current, unmasked address. initProfile and the address
     * dialog fill them, and the update button sends them. Codes default to 0 and names to empty
     * text.
     */
    private int subdistrict_code = 0;
    private String subdistrict_name = "";
    private int district_code = 0;
    private String district_name = "";
    private int province_code = 0;
    private String province_name = "";
    private String txtAddress = "";
    private String txtZipcode = "";
    private InterestListAdapter adapter;
    /**
     * Interest options parsed from the config reply, each marked not selected before it reaches
     * the adapter. It is kept here so it can be saved in the bundle.
     */
    private ArrayList<MarketPlaceMenuModel> listInterest;

    /**
     * Built in init rather than injected, so it is null until createLayout has run.
     */
    ProfilePresenter profilePresenter;
    /**
     * Injected, but several dialog callbacks replace it with new DialogApp instances, so later
     * alerts may use one of those.
     */
    @Inject DialogApp dialogApp;
    @Inject FlowLayoutUtils flowLayoutUtils;

    private AddressMVP.Presenter presenterAddress;
    ConfigMVP.Presenter presenterConfig;
    /**
     * Area data built from the zip code lookup. It stays null until successZipCode runs, and
     * setupSpinnerData does nothing while it is null.
     */
    private ShippingAddressModel shippingAddressModel;

    /**
     * The fragment takes no arguments, so the bundle is left empty.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(ProfileFragment.this);
    }

    @Override
    public int getLayoutResource() {
        // Returns the inherited useBinding value instead of a layout id. The view itself comes
        // from getLayoutBinding.
        return useBinding;
    }

    @Override
    public View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is handed back to the caller. The
        // binding is kept because every later view access goes through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    /**
     * Writes the profile and the interest list as JSON strings and the image path as it is.
     * restoreInstanceState reads back the same three keys.
     */
    @Override
    public void savedInstanceState(Bundle outState) {
        outState.putString("profile", new Gson().toJson(profile));
        outState.putString("imageProfile", imageProfile);
        outState.putString("listInterest", new Gson().toJson(listInterest));
    }

    /**
     * With a bundle, the screen is rebuilt from saved JSON and no request is made. Without one,
     * both services are called. The adapter must already exist, because setData is called on it
     * here.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                // The interests and the profile are parsed in one try block. If the interest JSON
                // fails to parse, the profile is not parsed either and keeps its previous value.
                listInterest = new Gson().fromJson(savedInstanceState.getString("listInterest"), new TypeToken<ArrayList<MarketPlaceMenuModel>>() {}.getType());
                for (int i = 0; i < ValidateUtils.sizeOf(listInterest); i++){
                    // Every restored item is reset to the string "false", so the saved selection
                    // is dropped. initProfile later applies the profile's own interests.
                    listInterest.get(i).setSelected("false");
                }
                adapter.setData(listInterest);
                profile = new Gson().fromJson(savedInstanceState.getString("profile"), ProfileModel.class);
            }catch (Exception e){
                Logg.e("ProfileModel Exception:= " + e);
            }

            if (ValidateUtils.notEmptyOrNull(profile)) {
                flowLayoutUtils.content();
                // If an update was in flight, the restored profile is stored, the success alert is
                // shown, and the method returns early. That return skips both initProfile and the
                // avatar restore below.
                if (updateProfile) {
                    UserPref.Put.profile(profile, false);
                    updateProfile = false;
                    dialogApp.showAlertDialog(null, getString(R.string.alert_update_profile_success), null, getString(R.string.alert_text_yes), null);
                    return;
                }
                initProfile(profile);
            } else {
                if (updateProfile) {
                    updateProfile = false;
                }
                flowLayoutUtils.empty();
            }

            // Only a non-empty saved path is reloaded into the avatar view; otherwise the image
            // initProfile loaded stays.
            if (ValidateUtils.notEmptyOrNull(savedInstanceState.getString("imageProfile"))) {
                imageProfile = savedInstanceState.getString("imageProfile");
                setImageProfile(imageProfile);
            }

        } else {
            callService();
            // The "gift_interest" config is answered through result(), which fills the interest
            // grid.
            presenterConfig.callConfig("https://blob.example/", "gift_interest");
        }

    }

    /**
     * Runs the tracking calls, applies the language, sets section visibility, and then calls init,
     * setup and onSetInterest in that order. setup and the presenter callbacks need what init
     * creates, and onSetInterest must run before any adapter call.
     */
    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        App.Companion.trackScreen("My Account", false);
        DeleyUtils.handler(() -> App.Companion.trackEvent("My Account", "View My Account",false, false), 1);
        // Applies the language derived from the locale of the stored profile, not the profile
        // being loaded.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.profile().getLocale()));
        // The same app id check also controls the phone mask in setup, the phone format in
        // initProfile, and the extra checks and fields in the update branch of onClick.
        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
            ViewUtils.visible(binding.headerAddress);
            ViewUtils.visible(binding.headerAddressShipping);
            ViewUtils.visible(binding.edtAddress);
            ViewUtils.visible(binding.contentEmail);
            ViewUtils.visible(binding.contentEmailHeader);
            ViewUtils.visible(binding.textViewAddressShipping);
            ViewUtils.visible(binding.contentBeacon);
            ViewUtils.visible(binding.contentInterest);
        } else {
            ViewUtils.gone(binding.headerAddress);
            ViewUtils.gone(binding.headerAddressShipping);
            ViewUtils.gone(binding.edtAddress);
            ViewUtils.gone(binding.contentEmail);
            ViewUtils.gone(binding.contentEmailHeader);
            ViewUtils.gone(binding.textViewAddressShipping);
            ViewUtils.gone(binding.contentBeacon);
            ViewUtils.gone(binding.contentInterest);
        }
        init();
        setup();
        onSetInterest();
    }

    /**
     * Each presenter gets this fragment as its view and the app id. The flow layout starts in the
     * progress state until successProfile shows content or failureProfile or alertInternet shows
     * the empty state.
     */
    public void init() {
        rootActivity = (ProfileActivity) mActivity;
        profilePresenter = new ProfilePresenterImpl(mActivity);
        profilePresenter.initView(this);
        profilePresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        flowLayoutUtils.init(binding.flowLayout, true);
        flowLayoutUtils.progress();

        presenterConfig = new ConfigPresenter(mActivity);
        presenterConfig.initView(this);
        presenterConfig.deviceAppId(Constant.getAppFacebookId(mActivity));

        presenterAddress = new AddressPresenter(mActivity);
        presenterAddress.initView(this);
        presenterAddress.deviceAppId(Constant.getAppFacebookId(mActivity));
    }

    public void setup() {

        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
            // The mask turns ten digits into a twelve-character string. For example, 0123456789
            // shows as 012-345-6789.
            MaskEditTextChangedListener maskPhone = new MaskEditTextChangedListener("###-###-####", binding.edtMobileNumber);
            maskPhone.setOnTextWatcher(new MaskEditTextChangedListener.CallbackTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A length of 12 means all ten digits and both dashes are in, so the keyboard
                    // is hidden when the number is complete.
                    if (binding.edtMobileNumber.getText().length() >= 12) {
                        ViewUtils.hideKeyboard(mActivity, binding.edtMobileNumber);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.edtMobileNumber.addTextChangedListener(maskPhone);
        }

        binding.scroll.setScrollViewCallbacks(this);

        // A confirm dialog guards deletion: only the positive button calls
        // callServiceClearProfile, and cancel does nothing.
        binding.btnDelete.setOnClickListener(view -> dialogApp.showAlertDialog(null, getString(R.string.profile_delete_alert), getString(R.string.alert_text_cancel), getString(R.string.profile_delete_confirm), new DialogApp.AlertDialogCallback() {
            @Override public void ClickPositive() {
                callServiceClearProfile();
            }
            @Override public void ClickNegative() {

            }
            @Override public void ScreenOrientation() {

            }
        }));

        binding.tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String termUrl;
                // The English page is picked unless the UI is Thai and not English. The policy and
                // marketing links below use the same rule.
                if(LanguageUtils.isEnglish(mActivity) || !LanguageUtils.isThai(mActivity))
                    termUrl = "https://misc.example/gift/terms_en.html";
                else
                    termUrl = "https://misc.example/gift/terms_th.html";
                startActivity(WebViewActivity.createIntent(mActivity, termUrl, mActivity.getString(R.string.header_term_and_condition)));
            }
        });

        binding.tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String policyUrl;
                if(LanguageUtils.isEnglish(mActivity) || !LanguageUtils.isThai(mActivity))
                    policyUrl = "https://misc.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1033";
                else
                    policyUrl = "https://misc.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1054";
                startActivity(WebViewActivity.createIntent(mActivity, policyUrl, mActivity.getString(R.string.header_privacy_policy)));
            }
        });

        binding.tvMarketOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String marketUrl;
                if(LanguageUtils.isEnglish(mActivity) || !LanguageUtils.isThai(mActivity))
                    marketUrl = "https://misc.example/vuemisc/#/pdpa/marketing/appid/YOUR_APP_ID/locale/1033";
                else
                    marketUrl = "https://misc.example/vuemisc/#/pdpa/marketing/appid/YOUR_APP_ID/locale/1054";
                startActivity(WebViewActivity.createIntent(mActivity, marketUrl, mActivity.getString(R.string.header_market_opt)));
            }
        });
    }

    /**
     * A two-column grid with nested scrolling switched off, so the list does not scroll on its own
     * inside the outer scroll view. It must be set up before result or restoreInstanceState call
     * setData.
     */
    private void onSetInterest() {
        adapter = new InterestListAdapter();
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // The name header moves half as far as the scroll, which gives a parallax effect. Integer
        // division drops the remainder, so scrollY 101 gives 50.
        ViewHelper.setTranslationY(binding.contentName, scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {}

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {}

    private void callService() {
        profilePresenter.callServiceProfile();
    }

    /**
     * Only hides the update button during an update. The activity's progress view is shown by
     * callEditProfile itself.
     */
    @Override
    public void showProgress() {
        if (updateProfile) {
            ViewUtils.gone(binding.btnUpdate);
        }
    }

    @Override
    public void hideProgress() {
        // The activity's progress is hidden for every reply. The update button comes back only
        // when updateProfile is still set, that is, before the success or failure callback clears
        // it.
        rootActivity.hideProgress();
        if (updateProfile) {
            ViewUtils.visible(binding.btnUpdate);
        }
    }

    @Override
    public void alertInternet() {
        // With no network, the flow layout shows its empty state instead of the progress
        // indicator.
        flowLayoutUtils.empty();
    }

    /**
     * Any failure clears the update flag and shows the empty state. A forced logout dialog follows
     * only when the code is 409 and the error id is 1905 or 2076.
     */
    @Override
    public void failureProfile(@NotNull ResponseModel responseModel) {
        if (updateProfile) {
            updateProfile = false;
        }
        flowLayoutUtils.empty();

        // The message is built from the reply before the code check, and it is used only for the
        // forced logout dialog.
        String messageLanguage = ErrorAction.build(mActivity, responseModel.getResult());
        if (responseModel.getCode() == 409) {
            if (responseModel.getError().getError().getId().equals("1905") || responseModel.getError().getError().getId().equals("2076")) {
                ResumeUtils.showDialogForceLogout(mActivity, messageLanguage);
            }
        }
    }

    @Override
    public void successProfile(@NotNull ResponseModel responseModel, @NotNull ProfileModel profileModel) {
        // imageProfile is cleared so a later update does not upload an image that has already been
        // sent.
        imageProfile = null;
        profile = profileModel;
        flowLayoutUtils.content();
        // An update reply also stores the profile in UserPref and confirms to the user.
        // initProfile then redraws the form from the server copy.
        if (updateProfile) {
            UserPref.Put.profile(profileModel, false);
            updateProfile = false;
            dialogApp.showAlertDialog(null, getString(R.string.alert_update_profile_success), null, getString(R.string.alert_text_yes), null);
        }
        initProfile(profileModel);
    }

    /**
     * Copies the model into the views and the address fields. A null model changes nothing.
     */
    private void initProfile(ProfileModel profileModel){
        if (profileModel == null)
            return;

        // The default avatar URL is built from the login user id. Only the Facebook login type
        // replaces it, and login types outside the three cases keep the layout's own enabled
        // states.
        String defaultImage = UrlStampWalletBzbs.bzbs.getImageById("https://api.example/", ValidateUtils.value(UserPref.Get.login().getUserId()));

        String imageProfileUrl = defaultImage;
        switch (UserPref.Get.loginType()) {
            case Facebook:
                binding.edtFirstName.setEnabled(false);
                binding.edtLastName.setEnabled(false);
                ViewUtils.visible(binding.imageViewLockFirstName);
                ViewUtils.visible(binding.imageViewLockLastName);
                imageProfileUrl = UrlStampWalletBzbs.bzbs.getImageFacebook(UserPref.Get.facebookId());
                ViewUtils.gone(binding.imgCapture);
                break;
            case Device:
                binding.edtFirstName.setEnabled(true);
                binding.edtLastName.setEnabled(true);
                binding.tvBirthDate.setEnabled(true);
                break;
            case SamsungAccount:
                binding.edtFirstName.setEnabled(false);
                binding.edtLastName.setEnabled(false);
                binding.tvBirthDate.setEnabled(false);
                binding.edtEmail.setEnabled(false);
                binding.imgProfile.setEnabled(false);
                binding.radioGroupGender.setEnabled(true);
                binding.rbMale.setEnabled(true);
                binding.rbFemale.setEnabled(true);
                ViewUtils.visible(binding.imageViewLockFirstName);
                ViewUtils.visible(binding.imageViewLockLastName);
                ViewUtils.visible(binding.imageViewLockBirthdate);
                ViewUtils.gone(binding.imageViewArrowBirthdate);
                ViewUtils.gone(binding.imageViewLockGender);
                ViewUtils.visible(binding.imageViewLockEmail);
                ViewUtils.gone(binding.imgCapture);
                break;
        }

        // The points line shows only when stored points exist and are above zero. Its text is
        // still set below in every case.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.point()) && UserPref.Get.point().getPoints() > 0) {
            ViewUtils.visible(binding.tvPoint);
        } else {
            ViewUtils.gone(binding.tvPoint);
        }

        // Any "." in the formatted number is replaced with ",", so a formatter output of "1.250"
        // shows as "1,250".
        binding.tvPoint.setText(getString(R.string.text_my_points) + " " + (FormatterUtils.formatter.format(UserPref.Get.point().getPoints()).replace(".", ",") + " " + getString(R.string.profile_points)));
        binding.tvDeviceModel.setText(getString(R.string.profile_device) + DeviceUtils.getModel());
        // The full name is masked without an EditText, so it gets no focus listener; the first and
        // last name fields do get one.
        binding.tvFullName.setText(textCensor(ValidateUtils.value(profileModel.getName()), false, false, null));
        binding.edtFirstName.setText(textCensor(ValidateUtils.value(profileModel.getFirstName()), false, false, binding.edtFirstName));
        binding.edtLastName.setText(textCensor(ValidateUtils.value(profileModel.getLastName()), false, false, binding.edtLastName));


        // A non-empty national id card value removes every compound drawable from the last name
        // field.
        if (ValidateUtils.notEmptyOrNull(profileModel.getNationalIdCard())) {
            binding.edtLastName.setCompoundDrawables(null, null, null, null);
        }
        // When the app id matches, the number is formatted with the dash mask first. The censor
        // then keeps only its last two characters, so 0123456789 ends up as ********89.
        if (ValidateUtils.notNullOrEmpty(profileModel.getContact_Number()) && Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
            String mobileNumber = MaskEditTextChangedListener.mask("###-###-####", ValidateUtils.value(profileModel.getContact_Number()));
            binding.edtMobileNumber.setText(textCensor(mobileNumber, false, true, binding.edtMobileNumber));
        } else {
            binding.edtMobileNumber.setText(textCensor(ValidateUtils.value(profileModel.getContact_Number()), false, true, binding.edtMobileNumber));
        }
        binding.edtEmail.setText(textCensor(ValidateUtils.value(profileModel.getEmail()), true, false, binding.edtEmail));
        binding.switchNotification.setChecked(profileModel.isNotificationEnable());
        // Only a value longer than three characters is taken as seconds and converted to
        // milliseconds. Otherwise birthDate keeps its previous value and the date text is not
        // changed.
        if (ValidateUtils.notEmptyOrNull(profileModel.getBirthDate()) && ValidateUtils.value(profileModel.getBirthDate()).length() > 3) {
            birthDate = Long.parseLong(ValidateUtils.value(profileModel.getBirthDate(), 0)) * 1000L;
            binding.tvBirthDate.setText(DateUtils.getDate(birthDate, 7, "dd MMMM yyyy", LanguageUtils.isThai(mActivity) ? true : false));
        }
        // Gender is male when the value is "male" in any letter case, and female for any other
        // non-empty value. When the value is empty, male is checked.
        if (ValidateUtils.notEmptyOrNull(profileModel.getGender())) {
            if (profileModel.getGender().toLowerCase().equals("male")) {
                binding.radioGroupGender.check(R.id.rb_male);
            } else {
                binding.radioGroupGender.check(R.id.rb_female);
            }
        } else {
            binding.radioGroupGender.check(R.id.rb_male);
        }

        if (ValidateUtils.notEmptyOrNull(profileModel.getInterests())) {
            // Interests are split on commas, and spaces around them are removed, so "a , b,c"
            // gives a, b and c.
            List<String> arrInterests = Arrays.asList(profileModel.getInterests().split("\\s*,\\s*"));
            adapter.setDataProfile(arrInterests);
        }

        RequestCreator requestCreator = Picasso.with(mActivity).load(imageProfileUrl);
        requestCreator.transform(new PicassoCircleTransform());
        requestCreator.into(binding.imgProfile);

        txtAddress = ValidateUtils.value(profileModel.getAddress());
        // A missing code becomes "0". A non-numeric code makes Integer.valueOf throw a
        // NumberFormatException, which is not caught here.
        subdistrict_code = Integer.valueOf(ValidateUtils.value(profileModel.getSubDistrictCode(), "0"));
        subdistrict_name =ValidateUtils.value(profileModel.getSubDistrictName());
        district_code = Integer.valueOf(ValidateUtils.value(profileModel.getDistrictCode(), "0"));
        district_name = ValidateUtils.value(profileModel.getDistrictName());
        province_code = Integer.valueOf(ValidateUtils.value(profileModel.getProvinceCode(),"0"));
        province_name = ValidateUtils.value(profileModel.getProvinceName());
        txtZipcode =ValidateUtils.value(profileModel.getZipcode());
        // Only the street line is masked. The area names and the zip code show as they are.
        binding.edtAddress.setText(textCensor(txtAddress,false,false,null) + "\n\n"
                + subdistrict_name + " "
                + district_name + " "
                + province_name + " "
                + txtZipcode
        );
        rootActivity.getToolbarDetailUtils().setPoints();
        // When a shipping zip code exists, it is looked up. The reply goes to successZipCode,
        // which builds the shipping address text.
        if (ValidateUtils.notEmptyOrNull(profileModel.getShippingZipcode())) {
            presenterAddress.callServiceZipCode("https://api.example/", UserPref.Get.tokenBuzz(), profileModel.getShippingZipcode());
        }
    }

    // Masks a value for display; the edit text, if given, clears the masked text on focus
    private String textCensor(String value, boolean isEmail, boolean isMobile, EditText editText) {
        // The focus listener is attached even when the value is empty, so the field clears on
        // focus whenever it shows the stars.
        if (ValidateUtils.notEmptyOrNull(editText)) {
            editText.setOnFocusChangeListener(focusListener);
        }

        // Masking keeps these parts: for an email, the first character plus the part from "@" on;
        // for a mobile number, the last two characters; otherwise, only the first character. For
        // example, Alex becomes A********. A null or empty value gives an empty string.
        if (ValidateUtils.notEmptyOrNull(value)) {
            if (isEmail) return value.charAt(0) + "********" + value.substring(value.indexOf("@"), value.length());
            else if (isMobile) return "********" + value.substring(value.length() - 2, value.length());
            else return value.charAt(0) + "********";
        }
        return "";
    }

    /**
     * The dashes are removed before the check, so a masked phone also counts as masked. Clearing
     * the field makes the user type a full new value, because the update sends only fields without
     * stars.
     */
    private View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
        if (hasFocus) {
            EditText edtView = (EditText) view;
            if (edtView.getText().toString().replace("-","").contains("********")) edtView.setText("");
        }
    };

    /**
     * Config reply for the interest list. It acts only when the flag is true and the reply carries
     * a result. Parsed items are reset to not selected, and the section opens with its arrow
     * turned 180 degrees. A parse error is only logged.
     */
    @Override
    public void result(boolean booleanTrue, @Nullable ResponseModel responseModel) {
        if (booleanTrue && ValidateUtils.notEmptyOrNull(responseModel) && ValidateUtils.notEmptyOrNull(responseModel.getResult()))
            try {
                listInterest = new Gson().fromJson(responseModel.getResult(), new TypeToken<ArrayList<MarketPlaceMenuModel>>() {}.getType());
                for (int i = 0; i < ValidateUtils.sizeOf(listInterest); i++){
                    listInterest.get(i).setSelected("false");
                }
                adapter.setData(listInterest);
                binding.contentHeaderInterest.setSelected(true);
                binding.imageViewInterestCategory.animate().rotation(180f).start();
            }catch (Exception e){
                Logg.e("MarketPlaceMenuModel Exception:= " + e);
            }
    }

    /**
     * Loads the picked file into the avatar view with the circle transform. It also keeps the path
     * so the next update uploads it.
     */
    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
        RequestCreator requestCreator = Picasso.with(mActivity).load(new File(imageProfile));
        requestCreator.transform(new PicassoCircleTransform());
        requestCreator.into(binding.imgProfile);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view, so no late reply
        // reaches a destroyed binding.
        profilePresenter.destroy();
        super.onDestroyView();
    }

    /**
     * Posts the clear request with the stored token. Success wipes local data and asks for logout,
     * and failure only shows an alert.
     */
    final void callServiceClearProfile() {
        rootActivity.showProgress();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.with(mActivity);
        builder.method(HttpRequest.HttpMethod.POST);
        builder.load("https://api.example/modules/client/profile/clear");
        builder.tokenHeader(UserPref.Get.tokenBuzz());
        builder.callback(new ResponseListener() {
            @Override public void successfully(ResponseModel responseModel) {
                rootActivity.hideProgress();

                // Token and device id are read before the clears below and are handed to the
                // logout call later.
                String tokenBuzzTemp = UserPref.Get.tokenBuzz();
                String android_idTemp = UserPref.Get.android_id();

                AuthUtils.deviceAppId(Constant.getAppFacebookId(mActivity));

                // The unread count is set to 0 before the badge is refreshed from it. A badge
                // error is caught so the confirmation dialog is still shown.
                UserPref.Put.notificationUnRead(0);
                Pref.clear();
                CacheLibs.clearAsynchronous();
                try {
                    AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Logout runs only when the user presses the close button of the success dialog.
                dialogApp.showAlertDialog(null, getString(R.string.profile_delete_success), null, getString(R.string.alert_text_close), new DialogApp.AlertDialogCallback() {
                    @Override public void ClickPositive() {
                        AuthUtils.logout(mActivity, LoginActivity.class, "https://api.example/", tokenBuzzTemp, android_idTemp);
                    }
                    @Override public void ClickNegative() {}
                    @Override public void ScreenOrientation() {}
                });
            }

            @Override
            public void failure(ResponseModel responseModel) {
                super.failure(responseModel);
                rootActivity.hideProgress();
                dialogApp.showAlertDialog(null, getString(R.string.profile_delete_failed), null, getString(R.string.alert_text_close), null);
            }
        });
        builder.build();
    }

    /**
     * Builds the masked shipping address text from the zip code lookup. It stops if the activity
     * is gone or finishing, or if no lookup data exists. The province, district and subdistrict
     * are picked by the profile's stored codes through ShippingFilter indices, and their names
     * follow the UI language. Any exception, such as a null profile or a bad index, is logged and
     * leaves the text unchanged.
     */
    private void setupSpinnerData() {
        try {
            if (mActivity == null) return;
            if (mActivity.isFinishing()) return;
            if (shippingAddressModel == null) return;

            ShippingAddressModel.Province province;
            int selectedProvinceIndex = ShippingFilter.filterProvinceIndex(shippingAddressModel.getProvince(), ValidateUtils.value(profile.getShippingProvinceCode()));
            province = shippingAddressModel.getProvince().get(selectedProvinceIndex);
            String provinceName = LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh();

            int selectedDistrictIndex = ShippingFilter.filterDistrictIndex(shippingAddressModel.getDistrict(), ValidateUtils.value(profile.getShippingDistrictCode()));
            ShippingAddressModel.District district = shippingAddressModel.getDistrict().get(selectedDistrictIndex);
            String districtName = LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh();

            int selectedSubDistrictIndex = ShippingFilter.filterSubDistrictIndex(shippingAddressModel.getSubDistrict(), ValidateUtils.value(profile.getShippingSubDistrictCode()));
            ShippingAddressModel.SubDistrict subDistrict = shippingAddressModel.getSubDistrict().get(selectedSubDistrictIndex);
            String subDistrictName = LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh();

            String address;
            // The shipping name and street are masked, while the area names and zip code are shown
            // in full.
            address = (textCensor(ValidateUtils.value(profile.getShippingFirstName()) + " " + ValidateUtils.value(profile.getShippingLastName()), false, false, null)) + "\n";
            address += getString(R.string.profile_hint_address_road) + " : " + (textCensor(ValidateUtils.value(profile.getShippingAddress()), false, false, null)) + "\n\n";
            address += getString(R.string.profile_hint_sub_district) + " : " + ValidateUtils.value(subDistrictName) + "\n";
            address += getString(R.string.profile_hint_district) + " : " + ValidateUtils.value(districtName) + "\n";
            address += getString(R.string.profile_hint_province) + " : " + ValidateUtils.value(provinceName) + "\n";
            address += getString(R.string.profile_hint_zipcode) + " : " + ValidateUtils.value(profile.getShippingZipcode());

            binding.textViewAddressShipping.setText(address);
        } catch (Exception e ) {
            Logg.w("Exception:= " + e);
        }
    }
    @Override
    public void successZipCode(@NotNull ResponseModel responseModel, @NotNull ArrayList<PostCodeModel> arrayList) {
        // The filtered model is stored before setupSpinnerData reads it.
        shippingAddressModel = ShippingFilter.filterAddressZipcode(arrayList);
        setupSpinnerData();
    }

    @Override
    public void failureZipCode(@NotNull ResponseModel responseModel) {

    }

    @Override
    public void successShippingAddress(@NotNull ResponseModel responseModel, @NotNull ProfileModel profileModel) {

    }

    @Override
    public void failureShippingAddress(@NotNull ResponseModel responseModel) {

    }

    /**
     * Uses a new DialogApp instead of the injected one. Callers pass null for the right button and
     * often for the callback.
     */
    protected void alert(String title, String message, String leftMessage, String rightMessage, DialogApp.AlertDialogCallback callback) {
        new DialogApp(mActivity, false, false).showAlertDialog(title, message, leftMessage, rightMessage, callback);
    }

    /**
     * One handler for every clickable view in the form, chosen by view id.
     */
    @OnClick({R.id.btn_update, R.id.img_capture, R.id.img_profile, R.id.tv_point_statement, R.id.tv_birth_date,
              R.id.edt_address, R.id.text_view_edit_address, R.id.content_header_interest,
              R.id.text_view_edit_shipping_address, R.id.text_view_address_shipping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_point_statement: {
                String url = "https://www.example/Views/Point/Expire.aspx?token={token}&locale=";

                // The token is put into the URL, and "1054" or "1033" is appended depending on
                // whether the UI is Thai.
                startActivity(WebViewActivity.createIntent(mActivity, url.replace("{token}", UserPref.Get.tokenBuzz()) + (LanguageUtils.isThai(mActivity) ? "1054" : "1033"), getString(R.string.purchase_point_statement)));
                break;
            }
            case R.id.img_capture:
            // The camera icon and the avatar both hand picking to the activity.
            case R.id.img_profile: {
                rootActivity.editProfile();
                break;
            }
            case R.id.tv_birth_date: {
                long currentYear = DateUtils.getCurrentYear();
                // The picker starts on the stored birth date. The month is made zero-based, so
                // "03" becomes 2.
                int selectedDay = Integer.parseInt(DateUtils.getDate(birthDate, 0, "dd", false));
                int selectedMonth = Integer.parseInt(DateUtils.getDate(birthDate, 0, "MM", false)) - 1;
                int selectedYear = Integer.parseInt(DateUtils.getDate(birthDate, 0, "yyyy", false));
                Logg.i("onClick() called with: day = [" + selectedDay + "], month = [" + selectedMonth + "], year = [" + selectedYear + "]");

                // The picker is limited to dates from 1 January one hundred years before the
                // current year up to today.
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.DialogCalendarTheme, 1, 0, (int) (currentYear - 100), DateUtils.getDay(), DateUtils.getMonth(), DateUtils.getCurrentYear(), selectedDay, selectedMonth, selectedYear) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                        // birthDate changes only on OK and is sent, in seconds, by the next
                        // update.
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
                fragment.show(getFragmentManager(), null);
                break;
            }
            case R.id.content_header_interest: {
                // The header's selected state drives both the list visibility and the arrow, which
                // turns to 180 degrees when open and 360 when closed.
                binding.contentHeaderInterest.setSelected(!binding.contentHeaderInterest.isSelected());
                binding.recyclerView.setVisibility(binding.contentHeaderInterest.isSelected() ? View.VISIBLE : View.GONE);
                binding.imageViewInterestCategory.animate().rotation(binding.contentHeaderInterest.isSelected() ? 180f : 360f).start();
                break;
            }
            case R.id.edt_address:
            case R.id.text_view_edit_address: {
                openAddressDialog();
                break;
            }

            case R.id.text_view_edit_shipping_address:
            case R.id.text_view_address_shipping: {
                // The dialog starts from the profile stored in UserPref, not the profile field.
                // The validation callbacks only show alerts, and nothing is posted from this
                // fragment.
                new DialogShippingAddressApp(mActivity, false, false).showAlertDialogShippingAddress(mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_confirm),UserPref.Get.profile(),true,new DialogShippingAddressApp.ShippingAddressDialogCallback(){
                    @Override
                    public void RequireFirstName(){
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_first_name, R.string.alert_text_close);
                    }
                    @Override
                    public void RequireLastName(){
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_last_name, R.string.alert_text_close);
                    }
                    @Override
                    public void InvalidFirstName(){
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_first_name, R.string.alert_text_close);
                    }
                    @Override
                    public void InvalidLastName(){
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_invalid_last_name, R.string.alert_text_close);
                    }
                    @Override
                    public void RequireZipCode(){
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode, R.string.alert_text_close);
                    }
                    @Override
                    public void InvalidZipCode(){
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_5_digit, R.string.alert_text_close);
                    }
                    @Override
                    public void RequireShippingAddress(){
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_input_address_shipping, R.string.alert_text_close);
                    }
                    @Override
                    public void RequireInternet(){
                        dialogApp = new DialogApp(mActivity, false, false);
                        dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    }
                    @Override
                    public void ClickNegative(){

                    }
                    @Override
                    public void ClickPositive(String firstName, String lastName, String zipcode, ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province, String address, ProfileModel profileModel){

                        String fullAddress;
                        fullAddress = ValidateUtils.value(profileModel.getShippingFirstName()) +" "+ ValidateUtils.value(profileModel.getShippingLastName())+ "\n";
                        fullAddress += getString(R.string.profile_hint_address_road) + " : " + ValidateUtils.value(profileModel.getShippingAddress()) + "\n\n";
                        fullAddress += getString(R.string.profile_hint_sub_district) + " : " + ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh()) + "\n";
                        fullAddress += getString(R.string.profile_hint_district) + " : " + ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh()) + "\n";
                        fullAddress += getString(R.string.profile_hint_province) + " : " + ValidateUtils.value(LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh()) + "\n";
                        fullAddress += getString(R.string.profile_hint_zipcode) + " : " + ValidateUtils.value(profileModel.getShippingZipcode());

                        binding.textViewAddressShipping.setText(fullAddress);
                    }
                });
                break;
            }

            case R.id.btn_update: {
                App.Companion.trackEvent("My Account", "Click My Account", false, false);
                // The update is cancelled without a network connection, before any validation.
                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    return;
                }
                HttpParams httpParams = new HttpParams();
                int checkedButton;
                // Dashes are removed, so a masked value stays "********89". That is ten characters
                // long, so it passes the ten-digit check below, and the star check skips phone
                // validation.
                String mobile = ViewUtils.string(binding.edtMobileNumber).replace("-", "");
                // Checks run in a fixed order, and the first failure shows its alert and stops the
                // update.
                if (ViewUtils.length(binding.edtFirstName) == 0) {
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_first_name), getString(R.string.alert_text_close), null, null);
                    return;
                }else if(ViewUtils.length(binding.edtLastName) == 0){
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_last_name), getString(R.string.alert_text_close), null, null);
                    return;
                }else if(ValidateUtils.emptyOrNull(binding.tvBirthDate.getText().toString())){
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_birth_date), getString(R.string.alert_text_close), null, null);
                    return;
                }else if(mobile.length() == 0){
                    alert(getString(R.string.app_name), getString(R.string.profile_alert_contact_number_input), getString(R.string.alert_text_close), null, null);
                    return;
                }

                // The extra checks on phone, email, address, zip code and interests apply only
                // when the app id matches.
                if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
                    if (mobile.length() != 10) {
                        alert(getString(R.string.app_name), getString(R.string.profile_alert_contact_number_10_digit), getString(R.string.alert_text_close), null, null);
                        return;
                    }
                    if (!mobile.contains("********") && !ValidateUtils.validatePhone(mobile)) {
                        alert(getString(R.string.app_name), getString(R.string.profile_alert_contact_number_invalid), getString(R.string.alert_text_close), null, null);
                        return;
                    }
                    if (ValidateUtils.string(binding.edtEmail).trim().length() == 0) {
                        alert(getString(R.string.app_name), getString(R.string.alert_input_email), getString(R.string.alert_text_close), null, null);
                        return;
                    }
                    if (!ValidateUtils.string(binding.edtEmail).contains("********") && !ValidateUtils.validateEmail(ValidateUtils.string(binding.edtEmail))) {
                        alert(getString(R.string.app_name), getString(R.string.alert_input_email_validate), getString(R.string.alert_text_close), null, null);
                        return;
                    }
                    if (ValidateUtils.emptyOrNull(txtAddress)){
                        // The address alert's ClickNegative opens the address dialog, so the user
                        // can fill the address from the alert.
                        alert(getString(R.string.app_name), getString(R.string.alert_input_address_current), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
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
                        return;
                    }
                    if(txtZipcode.length() == 0){
                        alert(getString(R.string.app_name), getString(R.string.alert_input_zipcode), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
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
                        return;
                    }
                    // The zip code must be exactly five characters; for example, "1234" and
                    // "123456" are both rejected.
                    if(txtZipcode.length() != 5){
                        alert(getString(R.string.app_name), getString(R.string.alert_zipcode), getString(R.string.alert_text_close), null, new DialogApp.AlertDialogCallback() {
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
                        return;
                    }
                    // At least one interest must be selected, which means the adapter's value is
                    // not empty.
                    if(ValidateUtils.emptyOrNull(adapter.getDataValue())) {
                        alert(getString(R.string.app_name), getString(R.string.profile_alert_choose_category), getString(R.string.alert_text_close), null, null);
                        return;
                    }
                }

                // A field that still shows stars is left out of the request, so the server keeps
                // its stored value.
                if (!mobile.contains("********")) {
                    httpParams.addPart("contact_number", mobile);
                }

                if (!ViewUtils.string(binding.edtFirstName).contains("********")) {
                    httpParams.addPart("firstname", ViewUtils.string(binding.edtFirstName));
                }

                if (!ViewUtils.string(binding.edtLastName).contains("********")) {
                    httpParams.addPart("lastname", ViewUtils.string(binding.edtLastName));
                }

                httpParams.addPart("notification", binding.switchNotification.isChecked());

                // Gender is sent only when one of the two buttons is checked.
                checkedButton = binding.radioGroupGender.getCheckedRadioButtonId();
                if (checkedButton == R.id.rb_male) {
                    httpParams.addPart("gender", "male");
                } else if (checkedButton == R.id.rb_female) {
                    httpParams.addPart("gender", "female");
                }

                // Milliseconds are turned back into seconds: 631152000000 becomes 631152000.
                httpParams.addPart("birthdate", birthDate / 1000);

                // The street is left out if it holds stars. The zip code, codes, names and
                // interests are always sent when the app id matches.
                if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id))) {
                    if (!ViewUtils.string(binding.edtEmail).contains("********")) {
                        httpParams.addPart("email", ViewUtils.string(binding.edtEmail));
                    }
                    if(!txtAddress.contains("********")){
                        httpParams.addPart("address", txtAddress);
                    }
                    httpParams.addPart("Zipcode", txtZipcode);
                    httpParams.addPart("subdistrict_code", subdistrict_code);
                    httpParams.addPart("subdistrict_name", subdistrict_name);
                    httpParams.addPart("district_code", district_code);
                    httpParams.addPart("district_name", district_name);
                    httpParams.addPart("province_code", province_code);
                    httpParams.addPart("province_name", province_name);
                    httpParams.addPart("Interests", adapter.getDataValue());
                }
                callEditProfile(httpParams);
                break;
            }
        }
    }

    private void openAddressDialog(){
        // The dialog starts from the profile field. On confirm with a network connection, it
        // updates the address fields, shows the unmasked address, and writes the street, zip code
        // and codes into the profile. The area names stay only in the fields, and nothing is
        // posted until the update button is pressed.
        new DialogAddressApp(mActivity, false, false).showAlertDialogShippingAddress(mActivity.getString(R.string.alert_text_cancel), mActivity.getString(R.string.alert_text_confirm),profile, new DialogAddressApp.AddressDialogCallback(){
            @Override
            public void RequireAddress(){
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
                // Without a network connection the chosen address is discarded and nothing
                // changes.
                if (!NetUtil.isNetworkAvailable(mActivity)) {
                    dialogApp.showAlertDialog(R.string.app_name, R.string.alert_internet, R.string.alert_text_close);
                    return;
                }

                txtAddress = address;
                txtZipcode = zipcode;
                subdistrict_code = Integer.valueOf(ValidateUtils.value(subDistrict.getSubDistrictCode(), "0"));
                district_code = Integer.valueOf(ValidateUtils.value(district.getDistrictCode(), "0"));
                province_code = Integer.valueOf(ValidateUtils.value(province.getProvinceCode(),"0"));
                subdistrict_name = LanguageUtils.isEnglish(mActivity) ? subDistrict.getSubDistrictEn() : subDistrict.getSubDistrictTh();
                district_name = LanguageUtils.isEnglish(mActivity) ? district.getDistrictEn() : district.getDistrictTh();
                province_name = LanguageUtils.isEnglish(mActivity) ? province.getProvinceEn() : province.getProvinceTh();
                binding.edtAddress.setText(
                        txtAddress + "\n\n"
                        + subdistrict_name + " "
                        + district_name + " "
                        + province_name + " "
                        + txtZipcode
                );
                profile.setAddress(txtAddress);
                profile.setZipcode(txtZipcode);
                profile.setSubDistrictCode(ValidateUtils.value(subDistrict.getSubDistrictCode(), "0"));
                profile.setDistrictCode(ValidateUtils.value(district.getDistrictCode(), "0"));
                profile.setProvinceCode(ValidateUtils.value(province.getProvinceCode(),"0"));
            }

            @Override
            public void ClickNegative() {
            }
        });
    }

    /**
     * The activity progress is shown and the flag set before the call, so the presenter callbacks
     * treat the reply as an update. The avatar path may be null when no new image was picked.
     */
    private void callEditProfile(HttpParams httpParams) {
        rootActivity.showProgress();
        updateProfile = true;
        profilePresenter.callServiceProfileUpdate(httpParams, "data", imageProfile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the switch is reset from the stored profile, so an unsaved toggle is
        // lost.
        binding.switchNotification.setChecked(UserPref.Get.profile().isNotificationEnable());
    }

    @Override
    public void arg(){}
}
