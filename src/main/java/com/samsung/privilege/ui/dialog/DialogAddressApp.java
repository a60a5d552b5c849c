/*
 * Shows a dialog where the user enters a street address and a postcode, then picks province,
 * district and sub-district from three spinners filled by a postcode lookup. Typing five or more
 * postcode characters calls the presenter once, and its successZipCode callback builds a
 * ShippingAddressModel that setupSpinnerData loads into the spinners, preselecting the profile's
 * saved codes. Picking a district refilters the sub-districts from the stored postcode list. The
 * positive button checks the input in a fixed order, writes the chosen codes and names into the
 * passed ProfileModel, dismisses and reports through AddressDialogCallback.
 * showAlertDialogShippingAddress must run first, as it creates the presenter and binding that
 * every other method uses.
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
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ProgressDialogCustomUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogAddressBinding;
import com.samsung.privilege.utils.FontUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class DialogAddressApp implements AddressMVP.View {

    /**
     * Selects which progress UI showProgress and hideProgress drive: UpdateShipping swaps the
     * confirm area for an inline spinner, and any other value uses the shared progress dialog.
     */
    enum LoadingType {
        Zipcode,
        UpdateShipping,
        None;
    }

    /**
     * Passed to setCanceledOnTouchOutside, while flag below is passed to setCancelable.
     */
    private boolean cancel;
    private boolean flag;
    /**
     * Shared progress dialog used by showProgress and hideProgress for every loading type except
     * UpdateShipping.
     */
    private Dialog dialog;
    /**
     * Set once a lookup has been sent for the current postcode, so further edits that keep five or
     * more characters do not send it again; cleared when the text drops below five.
     */
    private boolean searchZipcode;
    private AddressMVP.Presenter addressPresenter;
    private ShippingAddressModel shippingAddressModel;
    /**
     * Full lookup result kept so that filterSubDistrict can rebuild the sub-district list when
     * another district is picked.
     */
    private ArrayList<PostCodeModel> postCode;
    /**
     * Set after a full spinner refresh so that the next district-selection callback is skipped
     * once and the preselected sub-district list stays as loaded.
     */
    private boolean initialSpinner;
    private LoadingType loadingType = LoadingType.None;
    /**
     * Caller's profile, read for the starting values and overwritten with the chosen codes and
     * names on confirm.
     */
    private ProfileModel profile;
    private CustomDialogAddressBinding binding;
    /**
     * The address dialog itself, separate from the progress dialog held in dialog.
     */
    private Dialog layoutDialog;
    private android.app.Activity mActivity;

    // Clears masked text when the field gains focus
    private View.OnFocusChangeListener focusListener = (View view, boolean hasFocus) -> {
        if (hasFocus) {
            EditText editText = (EditText) view;
            String value = editText.getText().toString().replace("-", "");
            if (value.contains("********")) {
                editText.setText("");
            }
        }
    };

    public DialogAddressApp(android.app.Activity activity,
                            boolean setCancelable,
                            boolean setCanceledOnTouchOutside) {
        mActivity = activity;
        this.flag = setCancelable;
        this.cancel = setCanceledOnTouchOutside;
        // Only the progress dialog is built here; the address dialog and presenter wait until
        // showAlertDialogShippingAddress.
        dialog = ProgressDialogCustomUtils.getDialogProgress(activity);
    }

    public void showAlertDialogShippingAddress(String btnNegative, String btnPositive,
                                               ProfileModel profile,
                                               AddressDialogCallback callback) {
        this.profile = profile;
        // A new presenter is made on each call and bound to this view, so its zipcode and progress
        // callbacks come back to this instance.
        addressPresenter = new AddressPresenter(mActivity);
        addressPresenter.initView(this);
        addressPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));

        layoutDialog = new Dialog(mActivity, R.style.CustomDialog);
        layoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View layoutView = inflater.inflate(R.layout.custom_dialog_address, null, false);
        binding = DataBindingUtil.bind(layoutView);
        layoutDialog.setContentView(binding.getRoot());
        // Cancel settings from the constructor are applied to the address dialog only.
        layoutDialog.setCanceledOnTouchOutside(cancel);
        layoutDialog.setCancelable(flag);

        FontUtils.setBold(binding.textViewHeader);
        // Each of these hint labels shows only while its field has text.
        onSetWidgetEditTextOnChange(binding.edtAddressRoad, binding.textViewHintAddress);
        onSetWidgetEditTextOnChange(binding.edtZipCode, binding.textViewHintZipcode);

        binding.edtZipCode.setOnClickListener(view -> ViewUtils.showKeyboard(mActivity, view));
        // Long-click is turned off on the postcode field, so the text menu cannot be opened on it.
        binding.edtZipCode.setLongClickable(false);
        binding.edtZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With five or more trimmed characters one lookup is sent: for example "10500"
                // sends it and sets searchZipcode, "105001" sends nothing more, and deleting back
                // to "1050" resets the flag so the next five-character value sends again.
                if (binding.edtZipCode.getText().toString().trim().length() >= 5) {
                    if (!searchZipcode) {
                        ViewUtils.hideKeyboard(mActivity, binding.edtZipCode);
                        searchZipcode = true;
                        loadingType = LoadingType.Zipcode;
                        // The loading type is set before the call so that showProgress, if the
                        // presenter calls it, knows which progress UI to show.
                        addressPresenter.callServiceZipCode("https://api.example/",
                                UserPref.Get.tokenBuzz(),
                                binding.edtZipCode.getText().toString());
                    }
                } else {
                    // Too short a postcode drops the earlier lookup result, so the spinners go
                    // back to their placeholders and can't be confirmed against an old postcode.
                    loadingType = LoadingType.None;
                    searchZipcode = false;
                    shippingAddressModel = null;
                    binding.spnProvince.setEnabled(false);
                    binding.spnDistrict.setEnabled(false);
                    binding.spnSubDistrict.setEnabled(false);
                    setupSpinnerData(ShippingFilter.UpdateType.None);
                }
            }
        });
        ViewUtils.editorActionListener(binding.edtZipCode, EditorInfo.IME_ACTION_DONE,
                v -> ViewUtils.hideKeyboard(mActivity, binding.edtZipCode));

        // The spacer is hidden if either button is missing, and each missing button is hidden on
        // its own.
        if (btnNegative == null || btnPositive == null) {
            ViewUtils.gone(binding.spacer);
        }
        if (btnNegative == null) {
            ViewUtils.gone(binding.btnNegative);
        }
        if (btnPositive == null) {
            ViewUtils.gone(binding.btnPositive);
        }

        binding.btnNegative.setText(ValidateUtils.value(btnNegative));
        binding.btnPositive.setText(ValidateUtils.value(btnPositive));
        binding.btnNegative.setOnClickListener(v -> {
            layoutDialog.dismiss();
            if (callback != null)
                callback.ClickNegative();
        });
        // Checks run in order: address present, postcode present, postcode at least five long,
        // lookup result present. The first one that fails reports through the callback or, for a
        // missing result, an alert, and the dialog stays open.
        binding.btnPositive.setOnClickListener(v -> {
            if (ValidateUtils.emptyOrNull(binding.edtAddressRoad.getText())) {
                if (callback != null)
                    callback.RequireAddress();
            } else {
                if (ValidateUtils.emptyOrNull(binding.edtZipCode.getText())) {
                    if (callback != null)
                        callback.RequireZipCode();
                } else {
                    if (ValidateUtils.lenght(binding.edtZipCode) < 5) {
                        if (callback != null)
                            callback.InvalidZipCode();
                    } else {
                        if (shippingAddressModel == null) {
                            new DialogApp(mActivity, false, false)
                                    .showAlertDialog(R.string.app_name,
                                            R.string.alert_input_zipcode_not_have,
                                            R.string.alert_text_close);
                        } else {
                            // Each code is read from the list at its spinner's selected index, so
                            // the spinner items must stay in the same order as the model lists
                            // built in setupSpinnerData.
                            profile.setZipcode(binding.edtZipCode.getText().toString());
                            profile.setProvinceCode(shippingAddressModel.getProvince().get(
                                    binding.spnProvince.getSelectedIndex()).getProvinceCode());
                            profile.setDistrictCode(shippingAddressModel.getDistrict().get(
                                    binding.spnDistrict.getSelectedIndex()).getDistrictCode());
                            profile.setSubDistrictCode(shippingAddressModel.getSubDistrict().get(
                                    binding.spnSubDistrict.getSelectedIndex()).getSubDistrictCode());

                            // Names are stored in English or Thai depending on the current app
                            // language at the moment of confirming.
                            profile.setProvinceName(LanguageUtils.isEnglish(mActivity) ?
                                    shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceEn() :
                                    shippingAddressModel.getProvince().get(binding.spnProvince.getSelectedIndex()).getProvinceTh());
                            profile.setDistrictName(LanguageUtils.isEnglish(mActivity) ?
                                    shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictEn() :
                                    shippingAddressModel.getDistrict().get(binding.spnDistrict.getSelectedIndex()).getDistrictTh());
                            profile.setSubDistrictName(LanguageUtils.isEnglish(mActivity) ?
                                    shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictEn() :
                                    shippingAddressModel.getSubDistrict().get(binding.spnSubDistrict.getSelectedIndex()).getSubDistrictTh());

                            layoutDialog.dismiss();

                            if (callback != null)
                                callback.ClickPositive(
                                        binding.edtAddressRoad.getText().toString(),
                                        shippingAddressModel.getSubDistrict().get(
                                                binding.spnSubDistrict.getSelectedIndex()),
                                        shippingAddressModel.getDistrict().get(
                                                binding.spnDistrict.getSelectedIndex()),
                                        shippingAddressModel.getProvince().get(
                                                binding.spnProvince.getSelectedIndex()),
                                        binding.edtZipCode.getText().toString());

                        }
                    }
                }
            }
        });

        // Spinners start as disabled placeholders until a lookup succeeds.
        setupSpinnerData(ShippingFilter.UpdateType.None);
        setupWidget();

        // The saved address is shown masked; focusListener, attached inside textCensor when the
        // field is not empty, clears it when the user focuses it. Setting the saved postcode
        // afterwards fires the postcode watcher, so a saved postcode of five or more characters
        // starts a lookup at once.
        binding.edtAddressRoad.setText(textCensor(profile.getAddress(), false, false, binding.edtAddressRoad));
        binding.edtZipCode.setText(profile.getZipcode());

        WindowManager.LayoutParams layoutParams = layoutDialog.getWindow().getAttributes();
        // Width is screen width times the dialog width factor, divided by 1.7 in landscape. For
        // example 1080 times 0.9 gives 972 in portrait, while 2340 times 0.9 divided by 1.7 gives
        // about 1238.8, cut to 1238 by the int cast.
        double width = ((ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity))
                / (ScreenUtils.isPortrait(mActivity) ? 1.0 : 1.7));
        double height = (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        layoutDialog.getWindow().setAttributes(layoutParams);
        layoutDialog.show();
    }

    /**
     * Adds a watcher that shows the hint label while the field has text and hides it when the
     * field is empty; a null hint is skipped.
     */
    private void onSetWidgetEditTextOnChange(EditText edittext, TextView hint) {
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (hint != null)
                        ViewUtils.visible(hint);
                } else {
                    if (hint != null)
                        ViewUtils.gone(hint);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupWidget() {
        // A new district position refilters the sub-district list, except for the one callback
        // skipped through initialSpinner.
        binding.spnDistrict.setOnItemSelectedListener((view, position, id, item) -> {
            filterSubDistrict(position);
        });

        ViewUtils.hideKeyboardWhenTouchOutSide(mActivity, binding.contentScroll);
        binding.spnProvince.setBackground(0);
        binding.spnDistrict.setBackground(0);
        binding.spnSubDistrict.setBackground(0);
    }

    /**
     * Does nothing until a lookup has produced districts. The position indexes the model's
     * district list, which is what spnDistrict was filled from.
     */
    private void filterSubDistrict(int position) {
        if (shippingAddressModel != null && shippingAddressModel.getDistrict() != null) {
            if (initialSpinner)
                initialSpinner = false;
            else {
                shippingAddressModel.setSubDistrict(ShippingFilter.filterSubDistrictByDistrict(postCode, shippingAddressModel.getDistrict().get(position)));
                setupSpinnerData(ShippingFilter.UpdateType.SubDistrict);
            }
        }
    }

    /**
     * With no model, each spinner gets a single placeholder item and is disabled, and the hint
     * labels stay hidden. With a model, SubDistrict only reloads the sub-district spinner, while
     * any other type reloads all three lists, selects the entries matching the profile's saved
     * codes and enables them.
     */
    private void setupSpinnerData(ShippingFilter.UpdateType type) {
        ViewUtils.gone(binding.textViewHintProvince);
        ViewUtils.gone(binding.textViewHintDistrict);
        ViewUtils.gone(binding.textViewHintSubDistrict);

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

            if (type == ShippingFilter.UpdateType.SubDistrict) {
                binding.spnSubDistrict.setItems(ShippingFilter.filterSubDistrict(shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));

            } else {
                binding.spnProvince.setItems(ShippingFilter.filterProvince(shippingAddressModel.getProvince(), LanguageUtils.isEnglish(mActivity)));
                binding.spnDistrict.setItems(ShippingFilter.filterDistrict(shippingAddressModel.getDistrict(), LanguageUtils.isEnglish(mActivity)));
                binding.spnSubDistrict.setItems(ShippingFilter.filterSubDistrict(shippingAddressModel.getSubDistrict(), LanguageUtils.isEnglish(mActivity)));

                binding.spnProvince.setSelectedIndex(ShippingFilter.filterProvinceIndex(shippingAddressModel.getProvince(), ValidateUtils.value(profile.getProvinceCode())));
                binding.spnDistrict.setSelectedIndex(ShippingFilter.filterDistrictIndex(shippingAddressModel.getDistrict(), ValidateUtils.value(profile.getDistrictCode())));
                binding.spnSubDistrict.setSelectedIndex(ShippingFilter.filterSubDistrictIndex(shippingAddressModel.getSubDistrict(), ValidateUtils.value(profile.getSubDistrictCode())));

                binding.spnProvince.setEnabled(true);
                binding.spnDistrict.setEnabled(true);
                binding.spnSubDistrict.setEnabled(true);
                // Set last so that a district callback fired by the selections above does not
                // replace the sub-district list.
                initialSpinner = true;
            }
        }
    }

    // Masks all but the first character; for e-mails the domain part is kept
    private String textCensor(String value, boolean isEmail, boolean maskLong, EditText editText) {
        if (ValidateUtils.notEmptyOrNull(editText)) {
            editText.setOnFocusChangeListener(focusListener);
        }
        if (ValidateUtils.notEmptyOrNull(value)) {
            if (isEmail) {
                return value.charAt(0) + "********" + value.substring(value.indexOf("@"), value.length());
            } else if (maskLong) {
                return value.charAt(0) + "**********";
            } else
                return value.charAt(0) + "********";
        } else
            return "";
    }

    @Override
    public void successZipCode(@NotNull ResponseModel response, @NotNull ArrayList<PostCodeModel> model) {
        // Keeps the raw list for later sub-district filtering, then reduces it to the province,
        // district and sub-district model.
        postCode = model;
        shippingAddressModel = ShippingFilter.filterAddressZipcode(model);

        // Resets the hint text and colour first, so a valid result clears the red error state left
        // by an earlier failed lookup.
        binding.textViewHintZipcode.setTextColor(Color.parseColor("#c1c1c1"));
        binding.textViewHintZipcode.setText(mActivity.getString(R.string.profile_hint_zipcode));
        // No usable address for the postcode: an alert is shown and the hint turns red with a
        // leading asterisk, and the spinners then fall back to placeholders.
        if (shippingAddressModel == null) {
            new DialogApp(mActivity, false, false)
                    .showAlertDialog(R.string.app_name,
                            R.string.alert_input_zipcode_not_have,
                            R.string.alert_text_close);
            binding.textViewHintZipcode.setTextColor(Color.parseColor("#ff0000"));
            binding.textViewHintZipcode.setText("*" + mActivity.getString(R.string.profile_hint_zipcode));
        }

        setupSpinnerData(ShippingFilter.UpdateType.None);
    }

    @Override
    public void successShippingAddress(@NotNull ResponseModel response, @NotNull ProfileModel model) {

    }

    @Override
    public void failureZipCode(@NotNull ResponseModel response) {
        // Only the loading type is reset; the spinners keep whatever they showed before.
        loadingType = LoadingType.None;
    }

    @Override
    public void failureShippingAddress(@NotNull ResponseModel response) {
        loadingType = LoadingType.None;
    }

    @Override
    public void alertInternet() {
        // Closes whichever progress UI the current loading type points to.
        hideProgress();
    }

    @Override
    public void showProgress() {
        try {
            // For Zipcode or None the shared dialog is shown and the type is reset to None
            // straight away, so hideProgress also takes the shared-dialog branch. Exceptions are
            // caught and only logged.
            if (loadingType == LoadingType.UpdateShipping) {
                ViewUtils.gone(binding.contentConfirm);
                ViewUtils.visible(binding.progressPvCircularColors);
                binding.progressPvCircularColors.start();
            } else {
                if (dialog != null)
                    dialog.show();
                loadingType = LoadingType.None;
            }
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

    }

    @Override
    public void hideProgress() {
        try {
            // Mirrors showProgress and always resets the type to None afterwards.
            if (loadingType == LoadingType.UpdateShipping) {
                ViewUtils.visible(binding.contentConfirm);
                ViewUtils.gone(binding.progressPvCircularColors);
                binding.progressPvCircularColors.stop();
            } else {
                if (dialog != null)
                    dialog.hide();
            }
            loadingType = LoadingType.None;
        } catch (Exception e) {
            Logg.w("Exception:= " + e);
        }

    }

    /**
     * Outcomes of the dialog. ClickNegative comes after the dialog is dismissed. ClickPositive
     * passes the address text, the chosen sub-district, district and province entries, and the
     * postcode once all checks pass. The three Require/Invalid calls report failed checks while
     * the dialog stays open.
     */
    public interface AddressDialogCallback {

        void ClickNegative();

        void ClickPositive(String address, ShippingAddressModel.SubDistrict subDistrict, ShippingAddressModel.District district, ShippingAddressModel.Province province, String zipCode);

        void RequireAddress();

        void RequireZipCode();

        void InvalidZipCode();

    }
}
