/*
 * Shows a modal form where the user edits a shipping address: name and road fields prefilled from
 * a profile, plus province, district and subdistrict spinners filled from a zip code lookup.
 * Typing five or more characters in the zip field asks the presenter for matching places. The
 * presenter answers through the AddressMVP.View methods, which build shippingAddressModel and
 * refill the spinners. Choosing a district refilters the subdistrict list. The positive button
 * checks the fields, copies them into the profile, and then either posts them through the
 * presenter or reports them straight to the callback. loadingType is shared between each request
 * and showProgress/hideProgress so the right loading indicator appears.
 * showAlertDialogShippingAddress must run before any View callback, because it creates the binding
 * and the presenter.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.kt_lang.shipping.AddressMVP;
import com.pelleren.libs.kt_lang.shipping.AddressPresenter;
import com.pelleren.libs.models.address.PostCodeModel;
import com.pelleren.libs.models.profile.ProfileModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.shipping_address.ShippingAddressModel;
import com.pelleren.libs.models.shipping_address.ShippingFilter;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ProgressDialogCustomUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogShippingAddressBinding;
import com.samsung.privilege.utils.FontUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view half of the address presenter, which calls back into the success, failure and
 * progress methods below.
 */
public class DialogShippingAddressApp implements AddressMVP.View {

    /**
     * Shared progress dialog, created in the constructor and used for every loading state except
     * the shipping update.
     */
    private Dialog dialog;
    private Activity mActivity;
    /**
     * The form dialog itself, created anew by each call to showAlertDialogShippingAddress.
     */
    private Dialog layoutDialog;
    /**
     * Passed to setCancelable, so it decides whether the back button closes the form.
     */
    private boolean flag;
    /**
     * Passed to setCanceledOnTouchOutside.
     */
    private boolean cancel;
    private ProfileModel profile;
    private ShippingAddressDialogCallback callback;
    /**
     * Guard that lets only one zip lookup start while the field holds five or more characters; it
     * is cleared when the text drops below five.
     */
    private boolean searchZipcode;
    /**
     * Set after a full spinner refill so that filterSubDistrict skips the next district selection
     * event.
     */
    private boolean initialSpinner;
    private CustomDialogShippingAddressBinding binding;
    private AddressMVP.Presenter addressPresenter;
    /**
     * Stays null until a zip lookup returns usable data; while null the spinners show placeholders
     * and the positive button refuses to continue.
     */
    private ShippingAddressModel shippingAddressModel;
    /**
     * Raw lookup results, kept so the subdistricts can be refiltered when the district changes.
     */
    private ArrayList<PostCodeModel> postCode;
    /**
     * Which request is in flight; showProgress and hideProgress branch on it to pick the inline
     * spinner or the shared dialog.
     */
    private LoadingType loadingType = LoadingType.None;


    /**
     * The positive button reports at most one validation callback per press, in this order: first
     * name, last name, address, zip present, zip length.
     */
    public interface ShippingAddressDialogCallback {
        /**
         * Receives the final names and address, with stored values in place of fields still
         * masked, the chosen spinner entries, the zip text and the profile.
         */
        void ClickPositive(String firstName, String lastName, String shippingAddress, ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province, String zipcode, ProfileModel profileModel);

        void ClickNegative();

        void RequireInternet();

        void RequireFirstName();

        void InvalidFirstName();

        void RequireLastName();

        void InvalidLastName();

        void RequireShippingAddress();

        void RequireZipCode();

        void InvalidZipCode();
    }

    /**
     * The two booleans only take effect when the form dialog is built. The progress dialog is made
     * here so it exists before any request starts.
     */
    public DialogShippingAddressApp(Activity mActivity, boolean clickBackOff, boolean touchOutSideOff) {
        this.mActivity = mActivity;
        this.flag = clickBackOff;
        this.cancel = touchOutSideOff;
        dialog = ProgressDialogCustomUtils.getDialogProgress(mActivity);
    }

    /**
     * Same as the full overload with checkBoxHide false: the default-address checkbox stays
     * visible, and its state decides whether the address is posted.
     */
    public void showAlertDialogShippingAddress(String textNegative, String textPositive, ProfileModel profile, ShippingAddressDialogCallback callback) {
        showAlertDialogShippingAddress(textNegative, textPositive, profile, false, callback);
    }

    /**
     * Builds and shows the form, wires every listener, prefills the fields, and sizes the window
     * from the screen. Calling it again replaces the presenter, binding and dialog.
     */
    public void showAlertDialogShippingAddress(String textNegative, String textPositive, ProfileModel profile, boolean checkBoxHide, ShippingAddressDialogCallback callback) {
        this.profile = profile;
        this.callback = callback;
        // A new presenter is bound to this view on each call, so its callbacks reach the binding
        // created below.
        addressPresenter = new AddressPresenter(mActivity);
        addressPresenter.initView(this);
        addressPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        layoutDialog = new Dialog(mActivity, R.style.CustomDialog);
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // Inflated without a parent, so the dialog's setContentView supplies the window layout.
        binding = DataBindingUtil.bind(layoutInflater.inflate(R.layout.custom_dialog_shipping_address, null, false));
        layoutDialog.setContentView(binding.getRoot());
        layoutDialog.setCanceledOnTouchOutside(cancel);
        layoutDialog.setCancelable(flag);
        FontUtils.setBold(binding.textViewHeader);
        // Each small hint label above a field is shown only while that field holds text.
        onSetWidgetEditTextOnChange(binding.edtFirstName, binding.textViewHintFirstName);
        onSetWidgetEditTextOnChange(binding.edtLastName, binding.textViewHintLastName);
        onSetWidgetEditTextOnChange(binding.edtAddressRoad, binding.textViewHintAddress);
        onSetWidgetEditTextOnChange(binding.edtZipCode, binding.textViewHintZipcode);
        if (checkBoxHide) {
            ViewUtils.gone(binding.LayoutDefaultAddress);
        }
        binding.edtFirstName.setOnClickListener((v) -> {
            ViewUtils.showKeyboard(mActivity, v);
        });
        binding.edtLastName.setOnClickListener((v) -> {
            ViewUtils.showKeyboard(mActivity, v);
        });
        binding.edtAddressRoad.setOnClickListener((v) -> {
            ViewUtils.showKeyboard(mActivity, v);
        });
        binding.edtZipCode.setOnClickListener((v) -> {
            ViewUtils.showKeyboard(mActivity, v);
        });
        // Long press is turned off on all four fields, which blocks the text selection menu on
        // them.
        binding.edtFirstName.setLongClickable(false);
        binding.edtLastName.setLongClickable(false);
        binding.edtAddressRoad.setLongClickable(false);
        binding.edtZipCode.setLongClickable(false);
        binding.edtZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Look up the address once a full zip code has been entered
                if (binding.edtZipCode.getText().toString().trim().length() >= 5) {
                    if (!searchZipcode) {
                        ViewUtils.hideKeyboard(mActivity, binding.edtZipCode);
                        searchZipcode = true;
                        // Zipcode is not UpdateShipping, so showProgress shows the shared dialog
                        // for this lookup.
                        loadingType = LoadingType.Zipcode;
                        addressPresenter.callServiceZipCode("https://api.example/", UserPref.Get.tokenBuzz(), binding.edtZipCode.getText().toString());
                    }
                } else {
                    loadingType = LoadingType.None;
                    searchZipcode = false;
                    // Dropping the model makes setupSpinnerData show placeholders and makes the
                    // positive button refuse to continue.
                    shippingAddressModel = null;
                    binding.spnProvince.setEnabled(false);
                    binding.spnDistrict.setEnabled(false);
                    binding.spnSubDistrict.setEnabled(false);
                    setupSpinnerData(ShippingFilter.UpdateType.None);
                }
            }
        });
        ViewUtils.editorActionListener(binding.edtZipCode, EditorInfo.IME_ACTION_DONE, (value) -> {
            ViewUtils.hideKeyboard(mActivity, binding.edtZipCode);
        });
        // A null label hides its button. The spacer between the buttons is hidden when either
        // label is null.
        if (textNegative == null || textPositive == null) {
            ViewUtils.gone(binding.spacer);
        }
        if (textNegative == null) {
            ViewUtils.gone(binding.btnNegative);
        }
        if (textPositive == null) {
            ViewUtils.gone(binding.btnPositive);
        }
        binding.btnNegative.setText(ValidateUtils.value(textNegative));
        binding.btnPositive.setText(ValidateUtils.value(textPositive));
        binding.btnNegative.setOnClickListener((view -> {
            layoutDialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        }));
        // Checks run as nested ifs, and the first failing check reports through the callback and
        // stops. Masked text such as "A********" passes the name checks through the contains test
        // even though it holds symbols.
        binding.btnPositive.setOnClickListener((view) -> {
            if (binding.edtFirstName.getText().toString().length() > 0) {
                if (ValidateUtils.validateTextNonSymbolNumber(binding.edtFirstName.getText().toString()) || ValidateUtils.string(binding.edtFirstName).contains("********")) {
                    if (binding.edtLastName.getText().toString().length() > 0) {
                        if (ValidateUtils.validateTextNonSymbolNumber(binding.edtLastName.getText().toString()) || ValidateUtils.string(binding.edtLastName).contains("********")) {
                            if (binding.edtAddressRoad.getText().toString().length() > 0) {
                                if (!ValidateUtils.emptyOrNull(binding.edtZipCode.getText())) {
                                    // Five is the same threshold that starts the lookup in the zip
                                    // watcher.
                                    if (ValidateUtils.lenght(binding.edtZipCode) >= 5) {
                                        // A valid-length zip with no lookup result gets an alert
                                        // dialog instead of a callback.
                                        if (shippingAddressModel == null) {
                                            new DialogApp(mActivity, false, false).showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_not_have, R.string.alert_text_close);
                                        } else if (NetUtil.isNotNetworkAvailable(mActivity) && callback != null) {
                                            callback.RequireInternet();
                                        } else {
                                            // Censored fields keep the values already stored in the profile
                                            if (!binding.edtFirstName.getText().toString().contains("********")) {
                                                profile.setShippingFirstName(binding.edtFirstName.getText().toString());
                                            } else {
                                                // The fallback expression is the same one used to
                                                // prefill the field, so a field left masked keeps
                                                // exactly the value that was shown in masked form.
                                                profile.setShippingFirstName(ValidateUtils.value(profile.getShippingFirstName(), ValidateUtils.value(profile.getFirstName())));
                                            }
                                            if (!binding.edtLastName.getText().toString().contains("********")) {
                                                profile.setShippingLastName(binding.edtLastName.getText().toString());
                                            } else {
                                                profile.setShippingLastName(ValidateUtils.value(profile.getShippingLastName(), ValidateUtils.value(profile.getLastName())));
                                            }
                                            if (!binding.edtAddressRoad.getText().toString().contains("********")) {
                                                profile.setShippingAddress(binding.edtAddressRoad.getText().toString());
                                            } else {
                                                profile.setShippingAddress(ValidateUtils.value(profile.getShippingAddress(), ValidateUtils.value(profile.getAddress())));
                                            }
                                            profile.setShippingZipcode(binding.edtZipCode.getText().toString());
                                            // Spinner indexes index straight into the model lists.
                                            // This works because setupSpinnerData fills each
                                            // spinner from those same lists in the same order.
                                            profile.setShippingProvinceCode(shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceCode());
                                            profile.setShippingDistrictCode(shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictCode());
                                            profile.setShippingSubDistrictCode(shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictCode());
                                            // Codes do not depend on language, while the stored
                                            // names follow the UI language, English or Thai.
                                            if (LanguageUtils.isEnglish(mActivity)) {
                                                profile.setShippingProvinceName(shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceEn());
                                            } else {
                                                profile.setShippingProvinceName(shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceTh());
                                            }
                                            if (LanguageUtils.isEnglish(mActivity)) {
                                                profile.setShippingDistrictName(shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictEn());
                                            } else {
                                                profile.setShippingDistrictName(shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictTh());
                                            }
                                            if (LanguageUtils.isEnglish(mActivity)) {
                                                profile.setShippingSubDistrictName(shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictEn());
                                            } else {
                                                profile.setShippingSubDistrictName(shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictTh());
                                            }
                                            // When the checkbox is ticked, or hidden by the
                                            // caller, the address is posted to the server.
                                            // Otherwise the form closes and reports without any
                                            // network call.
                                            if (checkBoxHide || binding.cbTerm.isChecked()) {
                                                HttpParams params = new HttpParams();
                                                params.addPart("shippingfirstname", profile.getShippingFirstName());
                                                params.addPart("shippinglastname", profile.getShippingLastName());
                                                params.addPart("shipping_address", profile.getShippingAddress());
                                                params.addPart("shipping_zipcode", profile.getShippingZipcode());
                                                params.addPart("shipping_province_code", profile.getShippingProvinceCode());
                                                params.addPart("shipping_province_name", profile.getShippingProvinceName());
                                                params.addPart("shipping_district_code", profile.getShippingDistrictCode());
                                                params.addPart("shipping_district_name", profile.getShippingDistrictName());
                                                params.addPart("shipping_subdistrict_code", profile.getShippingSubDistrictCode());
                                                params.addPart("shipping_subdistrict_name", profile.getShippingSubDistrictName());
                                                // Set before the call so that showProgress swaps the
                                                // button row for the inline spinner instead of
                                                // showing the shared dialog.
                                                loadingType = LoadingType.UpdateShipping;
                                                addressPresenter.callServiceUpdateShippingAddress("https://api.example/", UserPref.Get.tokenBuzz(), params);
                                            } else {
                                                layoutDialog.dismiss();
                                                if (callback != null) {
                                                    // Repeats the same masked-field choice used for the
                                                    // profile setters above.
                                                    callback.ClickPositive(
                                                            !binding.edtFirstName.getText().toString().contains("********") ? binding.edtFirstName.getText().toString() : ValidateUtils.value(profile.getShippingFirstName(), ValidateUtils.value(profile.getFirstName()))
                                                            , !binding.edtLastName.getText().toString().contains("********") ? binding.edtLastName.getText().toString() : ValidateUtils.value(profile.getShippingLastName(), ValidateUtils.value(profile.getLastName()))
                                                            , !binding.edtAddressRoad.getText().toString().contains("********") ? binding.edtAddressRoad.getText().toString() : ValidateUtils.value(profile.getShippingAddress(), ValidateUtils.value(profile.getAddress()))
                                                            , shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex())
                                                            , shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex())
                                                            , shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex())
                                                            , binding.edtZipCode.getText().toString()
                                                            , profile);
                                                }
                                            }
                                        }
                                    } else {
                                        if (callback != null)
                                            callback.InvalidZipCode();
                                    }
                                } else {
                                    if (callback != null)
                                        callback.RequireZipCode();
                                }
                            } else {
                                if (callback != null)
                                    callback.RequireShippingAddress();
                            }
                        } else {
                            if (callback != null)
                                callback.InvalidLastName();
                        }
                    } else {
                        if (callback != null)
                            callback.RequireLastName();
                    }
                } else {
                    if (callback != null)
                        callback.InvalidFirstName();
                }
            } else {
                if (callback != null)
                    callback.RequireFirstName();
            }
        });

        // Starts with placeholder spinners until a lookup fills shippingAddressModel.
        setupSpinnerData(ShippingFilter.UpdateType.None);
        // Must run after the binding exists, because it attaches the district listener.
        setupWidget();
        // Each prefilled value is masked, and textCensor also attaches the focus listener that
        // clears a masked field when it is focused, so the user retypes the whole value.
        binding.edtFirstName.setText(textCensor(ValidateUtils.value(profile.getShippingFirstName(), ValidateUtils.value(profile.getFirstName())), false, false, binding.edtFirstName));
        binding.edtLastName.setText(textCensor(ValidateUtils.value(profile.getShippingLastName(), ValidateUtils.value(profile.getLastName())), false, false, binding.edtLastName));
        binding.edtAddressRoad.setText(textCensor(ValidateUtils.value(profile.getShippingAddress(), ValidateUtils.value(profile.getAddress())), false, false, binding.edtAddressRoad));
        // The zip is not masked. Setting it fires the zip watcher added above, so a stored zip of
        // five or more characters starts a lookup as soon as the form opens.
        binding.edtZipCode.setText(ValidateUtils.value(profile.getShippingZipcode(), ValidateUtils.value(profile.getZipcode())));
        binding.spnProvince.setBackground(0);
        binding.spnDistrict.setBackground(0);
        binding.spnSubDistrict.setBackground(0);
        WindowManager.LayoutParams params = layoutDialog.getWindow().getAttributes();
        // Width is the screen width times the dialog space factor, divided by 1.7 in landscape.
        // For example, 1080 px at 0.9 gives 972 px in portrait; 2280 px at 0.9 in landscape gives
        // about 1207 px.
        params.width = (int) (((double) ScreenUtils.getScreenWidth(mActivity)) * ScreenUtils.getSpaceWidthDialog(mActivity) / (ScreenUtils.isPortrait(mActivity) ? 1.0 : 1.7));
        params.height = (int) (((double) ScreenUtils.getScreenHeight(mActivity)) * ScreenUtils.getSpaceHeightDialog(mActivity));
        layoutDialog.getWindow().setAttributes(params);
        layoutDialog.show();
    }

    /**
     * Toggles a hint label from the field's length on every edit; a null label is ignored.
     */
    private void onSetWidgetEditTextOnChange(EditText edt, TextView txt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (txt != null) {
                        ViewUtils.visible(txt);
                    }
                } else {
                    if (txt != null) {
                        ViewUtils.gone(txt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * A district choice drives a subdistrict refilter, and touches outside the fields inside the
     * scroll content hide the keyboard.
     */
    private void setupWidget() {
        binding.spnDistrict.setOnItemSelectedListener((view, position, id, text) -> {
            filterSubDistrict(position);
        });
        ViewUtils.hideKeyboardWhenTouchOutSide(mActivity, binding.contentScroll);
    }

    /**
     * Does nothing without a model. Otherwise it rebuilds the subdistrict list for the district at
     * position from the raw lookup results, replaces the model's list and refills only that
     * spinner, which leaves initialSpinner unchanged.
     */
    private void filterSubDistrict(int position) {
        if (shippingAddressModel != null && shippingAddressModel.getDistrict() != null) {
            // The first selection comes from filling the spinners, not from the user
            if (initialSpinner) {
                initialSpinner = false;
            } else {
                ArrayList<ShippingAddressModel.SubDistrict> subDistricts = ShippingFilter.filterSubDistrictByDistrict(postCode, shippingAddressModel.getDistrict().get(position));
                shippingAddressModel.setSubDistrict(subDistricts);
                setupSpinnerData(ShippingFilter.UpdateType.SubDistrict);
            }
        }
    }

    /**
     * The three hint labels are hidden first and shown again only when a model exists.
     */
    private void setupSpinnerData(ShippingFilter.UpdateType updateType) {
        ViewUtils.gone(binding.textViewHintProvince);
        ViewUtils.gone(binding.textViewHintDistrict);
        ViewUtils.gone(binding.textViewHintSubDistrict);
        // Without a model, each spinner gets a single placeholder entry and is disabled.
        if (shippingAddressModel == null) {
            binding.spnProvince.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_province)));
            binding.spnDistrict.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_district)));
            binding.spnSubDistrict.setItems(Collections.singletonList(mActivity.getString(R.string.text_enter_sub_district)));
            binding.spnProvince.setEnabled(false);
            binding.spnDistrict.setEnabled(false);
            binding.spnSubDistrict.setEnabled(false);
        } else {
            ViewUtils.visible(binding.textViewHintProvince);
            ViewUtils.visible(binding.textViewHintDistrict);
            ViewUtils.visible(binding.textViewHintSubDistrict);
            // A SubDistrict update replaces only that spinner's items and sets no selection from
            // the profile, so the user's province and district choices are kept.
            if (updateType == ShippingFilter.UpdateType.SubDistrict) {
                binding.spnSubDistrict.setItems(ShippingFilter.filterSubDistrict(shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));
            } else {
                binding.spnProvince.setItems(ShippingFilter.filterProvince(shippingAddressModel.getProvince(), LanguageUtils.isEnglish(mActivity)));
                binding.spnDistrict.setItems(ShippingFilter.filterDistrict(shippingAddressModel.getDistrict(), LanguageUtils.isEnglish(mActivity)));
                binding.spnSubDistrict.setItems(ShippingFilter.filterSubDistrict(shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));
                // Entries are preselected to match the profile's stored codes, so a known address
                // reopens on its saved places.
                binding.spnProvince.setSelectedIndex(ShippingFilter.filterProvinceIndex(shippingAddressModel.getProvince(), ValidateUtils.value(profile.getShippingProvinceCode())));
                binding.spnDistrict.setSelectedIndex(ShippingFilter.filterDistrictIndex(shippingAddressModel.getDistrict(), ValidateUtils.value(profile.getShippingDistrictCode())));
                binding.spnSubDistrict.setSelectedIndex(ShippingFilter.filterSubDistrictIndex(shippingAddressModel.getSubDistrict(), ValidateUtils.value(profile.getShippingSubDistrictCode())));
                binding.spnProvince.setEnabled(true);
                binding.spnDistrict.setEnabled(true);
                binding.spnSubDistrict.setEnabled(true);
                // Armed last, so the selection event caused by this refill is skipped by
                // filterSubDistrict.
                initialSpinner = true;
            }
        }

    }

    /**
     * Returns the first character followed by eight asterisks, or ten when isTextLong. An email
     * keeps its part from the "@" on. For example, "Road 12" gives "R********". Empty or null text
     * gives "". The focus listener is attached whenever ValidateUtils.notEmptyOrNull accepts the
     * field.
     */
    private String textCensor(String text, boolean isEmail, boolean isTextLong, EditText editText) {
        if (ValidateUtils.notEmptyOrNull(editText)) {
            editText.setOnFocusChangeListener(focusListener);
        }
        if (ValidateUtils.notEmptyOrNull(text)) {
            if (isEmail) {
                return text.charAt(0) + "********" + text.substring(text.indexOf("@"), text.length());
            } else {
                if (isTextLong) {
                    return text.charAt(0) + "**********";
                } else {
                    return text.charAt(0) + "********";
                }
            }
        }
        return "";
    }

    // Clears a censored field when it gains focus
    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            EditText edt = (EditText) v;
            // Dashes are removed before the check. Any masked content clears the whole field, not
            // just the asterisks.
            if (edt.getText().toString().replace("-", "").contains("********")) {
                edt.setText("");
            }
        }
    }

    /**
     * A method reference, so every masked field shares one listener instance.
     */
    private View.OnFocusChangeListener focusListener = this::onFocusChanged;

    /**
     * None means no request needs the inline progress view.
     */
    enum LoadingType {Zipcode, UpdateShipping, None}

    @Override
    public void successZipCode(@NotNull ResponseModel responseModel, @NotNull ArrayList<PostCodeModel> postCodeModels) {
        postCode = postCodeModels;
        shippingAddressModel = ShippingFilter.filterAddressZipcode(postCodeModels);
        binding.textViewHintZipcode.setTextColor(Color.parseColor("#c1c1c1"));
        binding.textViewHintZipcode.setText(mActivity.getString(R.string.profile_hint_zipcode));
        if (shippingAddressModel == null) {
            new DialogApp(mActivity, false, false).showAlertDialog(R.string.app_name, R.string.alert_input_zipcode_not_have, R.string.alert_text_close);
            binding.textViewHintZipcode.setTextColor(Color.parseColor("#ff0000"));
            binding.textViewHintZipcode.setText("*" + mActivity.getString(R.string.profile_hint_zipcode));
        }
        setupSpinnerData(ShippingFilter.UpdateType.None);
    }

    @Override
    public void failureZipCode(@NotNull ResponseModel responseModel) {
        loadingType = LoadingType.None;
    }

    @Override
    public void successShippingAddress(@NotNull ResponseModel responseModel, @NotNull ProfileModel profile) {
        UserPref.Put.profile(this.profile, false);
        layoutDialog.dismiss();
        if (callback != null) {
            callback.ClickPositive(
                    !binding.edtFirstName.getText().toString().contains("********") ? binding.edtFirstName.getText().toString() : ValidateUtils.value(profile.getShippingFirstName(), ValidateUtils.value(profile.getFirstName()))
                    , !binding.edtLastName.getText().toString().contains("********") ? binding.edtLastName.getText().toString() : ValidateUtils.value(profile.getShippingLastName(), ValidateUtils.value(profile.getLastName()))
                    , !binding.edtAddressRoad.getText().toString().contains("********") ? binding.edtAddressRoad.getText().toString() : ValidateUtils.value(profile.getShippingAddress(), ValidateUtils.value(profile.getAddress()))
                    , shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex())
                    , shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex())
                    , shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex())
                    , binding.edtZipCode.getText().toString()
                    , profile);
        }
    }

    @Override
    public void failureShippingAddress(@NotNull ResponseModel responseModel) {
        loadingType = LoadingType.None;
    }

    @Override
    public void alertInternet() {
        hideProgress();
    }

    @Override
    public void showProgress() {
        if (loadingType == LoadingType.UpdateShipping) {
            ViewUtils.gone(binding.contentConfirm);
            ViewUtils.visible(binding.progressPvCircularColors);
            binding.progressPvCircularColors.start();
        } else {
            dialog.show();
            loadingType = LoadingType.None;
        }
    }

    @Override
    public void hideProgress() {
        if (loadingType == LoadingType.UpdateShipping) {
            ViewUtils.visible(binding.contentConfirm);
            ViewUtils.gone(binding.progressPvCircularColors);
            binding.progressPvCircularColors.stop();
        } else {
            dialog.hide();
        }
        loadingType = LoadingType.None;
    }
}
