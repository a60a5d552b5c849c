/*
 * Shows a terms and conditions page in a web view dialog and records that the user accepted it.
 * showDialogWebView builds the dialog and picks the page URL: either a Thai or English default
 * chosen by LanguageUtils.isThai, or the URL given to the five-argument constructor. It then
 * defers the agree button and web view setup to a short delayed handler. setup configures the web
 * view through AppWebViewSurvey, loads the URL, and swaps a divider line for a shadow once the
 * page is scrolled. Pressing agree stores acceptTerm as true, dismisses the dialog and notifies
 * the DialogCallback.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogTermAndConditionBinding;
import com.samsung.privilege.listener.DialogCallback;
import com.samsung.privilege.ui.web_view.AppWebViewSurvey;
import com.samsung.privilege.utils.FontUtils;

public class DialogTermAndConditionApp {

    private Activity mActivity;
    /**
     * Optional header text and page URL; when they are not empty, they replace the layout's header
     * and the language-based default page.
     */
    private String mUrl, title;
    private CustomDialogTermAndConditionBinding binding;
    private boolean flag, cancel;
    /**
     * The URL that is actually loaded, resolved in showDialogWebView.
     */
    private String url;

    public DialogTermAndConditionApp(Activity activity, boolean isBackDismiss, boolean isMissDismiss) {
        mActivity = activity;
        flag = isBackDismiss;
        cancel = isMissDismiss;
    }

    public DialogTermAndConditionApp(Activity activity, boolean isBackDismiss, boolean isMissDismiss, String title, String mUrl) {
        mActivity = activity;
        flag = isBackDismiss;
        cancel = isMissDismiss;
        this.title = title;
        this.mUrl = mUrl;
    }

    /**
     * callback may be null; in that case agreeing only stores the acceptance and dismisses the
     * dialog.
     */
    public void showDialogWebView(DialogCallback callback) {
        Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.bind(LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_term_and_condition, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        FontUtils.setBold(binding.textViewHeader);
        url = LanguageUtils.isThai(mActivity) ? "https://terms.example/gift/terms_th.html" : "https://terms.example/gift/terms_en.html";

        if(ValidateUtils.notEmptyOrNull(title)){
            binding.textViewHeader.setText(title);
        }

        if(ValidateUtils.notEmptyOrNull(mUrl)){
            url = mUrl;
        }

        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));

        // The button text, click handler and web view setup run later, through DeleyUtils.handler
        // with 0.2, after dialog.show below has already run.
        DeleyUtils.handler(() -> {
            binding.btnPositive.setText(mActivity.getString(R.string.text_i_agree));
            binding.btnPositive.setOnClickListener(view -> {
                // Acceptance is saved before the dialog closes and before the caller is notified.
                UserPref.Put.acceptTerm(true);
                dialog.dismiss();
                if (callback != null)
                    callback.ClickPositive();
            });
            setup();
        }, 0.2);


        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity) / (ScreenUtils.isPortrait(mActivity) ? 1 : 1.7));
        params.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));
        dialog.getWindow().setAttributes(params);

        dialog.show();

    }

    /**
     * Needs binding from showDialogWebView, which calls it from its delayed task; every
     * AppWebViewSurvey callback is left empty here.
     */
    public void setup() {
        new AppWebViewSurvey(App.Companion.getInstance(),mActivity, binding.webViewTerms, null, "https://api.example/", UserPref.Get.tokenBuzz(), new AppWebViewSurvey.CallbackInitialWebView() {
            @Override
            public void showProgress() {
            }

            @Override
            public void hideProgress() {
            }

            @Override
            public void openMap(String longitude, String latitude) {

            }

            @Override
            public void setBack(boolean flag) {

            }

            @Override
            public void clickItemRelate(String id) {

            }

            @Override
            public void Callback() {

            }

        }).build();

        binding.webViewTerms.loadUrl(url);

        binding.webViewTerms.setOnScrollChangedCallback((scrollX, scrollY) -> {
            // Any scroll away from the top hides the divider and shows the shadow; returning to
            // scrollY 0 restores the divider.
            if (scrollY > 0) {
                ViewUtils.gone(binding.viewLine);
                ViewUtils.visible(binding.viewShadow);
            } else {
                ViewUtils.visible(binding.viewLine);
                ViewUtils.gone(binding.viewShadow);
            }
        });
    }

}
