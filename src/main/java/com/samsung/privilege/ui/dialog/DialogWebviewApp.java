/*
 * Shows a full-size dialog that hosts a WebViewSurvey-managed web view. It closes when the page
 * navigates to an app scheme or to a purchase return URL. showDialogWebView inflates and sizes the
 * dialog and wires the close button, then calls setup through DeleyUtils.handler. setup builds the
 * WebViewSurvey, and once that library calls Callback, the scheme listener is registered and the
 * stored url is loaded. The caller's DialogCallback receives ClickPositive when a watched URL is
 * reached and ClickNegative when the button is pressed.
 */
package com.samsung.privilege.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.scheme.SchemeModel;
import com.pelleren.libs.utils.scheme.SchemeUtils;
import com.pelleren.libs.utils.scheme.SchemeUtilsV2;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.utils.WebViewSurvey;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.CustomDialogWebBinding;
import com.samsung.privilege.listener.DialogCallback;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;

import java.util.ArrayList;

public class DialogWebviewApp {

    private Activity mActivity;

    private Dialog dialog;
    private CustomDialogWebBinding binding;
    /**
     * Neither flag is assigned anywhere in this class, so both stay false. The dialog therefore
     * ignores outside touches and the back key, and closes only through the button or a matched
     * URL.
     */
    private boolean cancel;
    private boolean flag;
    private WebViewSurvey webViewSurvey;

    /**
     * Written inside the deferred block and read later in Callback, when the page is actually
     * loaded.
     */
    private String url;

    public DialogWebviewApp(Activity mContext) {
        this.mActivity = mContext;
    }

    /**
     * The callback is used without a null check by the button and by both URL matches, so a
     * non-null DialogCallback is required.
     */
    public void showDialogWebView(String url, DialogCallback callback) {

        dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_web, null, false);
        binding = DataBindingUtil.bind(view);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        // Applies the saved locale to the activity before the web view is set up, so the page is
        // set up under the user's chosen language.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));

        // Storing the url and running setup happen inside the DeleyUtils.handler callback with 0.2
        // rather than inline, while the sizing and show below run immediately.
        DeleyUtils.handler(() -> {
            this.url = url;
            setup(callback);
            Logg.d("url:= " + url);
        }, 0.2);

        //CLICK
        binding.btnPositive.setOnClickListener(view1 -> {
            // The layout's positive button acts as the close action: it reports ClickNegative to
            // the caller and then dismisses.
            callback.ClickNegative();
            dialog.dismiss();
        });

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // Same sizing rule as the other dialogs: screen width times the width factor, divided by
        // 1.7 in landscape, and screen height times the height factor.
        double persenDiaolog = ScreenUtils.getScreenWidth(mActivity) * ScreenUtils.getSpaceWidthDialog(mActivity);

        double divide = 1;
        if (!ScreenUtils.isPortrait(mActivity)) {
            divide = 1.7;
        }

        lp.width = (int) (persenDiaolog / divide);
        lp.height = (int) (ScreenUtils.getScreenHeight(mActivity) * ScreenUtils.getSpaceHeightDialog(mActivity));

        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * The activity is cast to LoginActivity to get its fragment manager, so this dialog works only
     * when it was created with a LoginActivity; any other activity throws ClassCastException.
     */
    public void setup(DialogCallback callback) {

        webViewSurvey = new WebViewSurvey(mActivity.getApplication(),
                mActivity, binding.webView, ((LoginActivity) mActivity).getSupportFragmentManager(), "https://api.gift-service.example/",
                UserPref.Get.tokenBuzz(), new WebViewSurvey.CallbackInitialWebView() {

            @Override
            public void setBack(boolean enable) {

            }

            @Override
            public void startSurvey() {

            }

            // Registers the scheme listener before loadUrl so the very first navigation is already
            // watched, then installs a plain WebChromeClient.
            @Override
            public void Callback() {

                SchemeUtilsV2.webViewScheme(mActivity,
                        binding.webView,
                        "galaxygift-app:",
                        new SchemeUtils.OnSchemesListener() {

                            @Override
                            protected void onValue(String scheme, ArrayList<SchemeModel> schemeModels) {
                                Logg.d("webViewScheme:= " + scheme + ", gWebView:= " + binding.webView.getUrl());
                                // The first branch matches any URL beginning with the app scheme;
                                // it reports ClickPositive and closes the dialog.
                                if (scheme != null && scheme.startsWith("galaxygift-app:")) {
                                    SchemeUtils.getParams(scheme, "id", "name");

                                    callback.ClickPositive();
                                    dialog.dismiss();


                                }   else if (ValidateUtils.value(scheme).toLowerCase().endsWith("bzbs_buy_return_url".toLowerCase()) ||
                                        ValidateUtils.value(scheme).toLowerCase().endsWith("payment/bzbs_buy_return_url".toLowerCase()) ||
                                        ValidateUtils.value(scheme).toLowerCase().endsWith("payment/bzbs_buy_return_url?result=success".toLowerCase()) ||
                                        ValidateUtils.value(scheme).toLowerCase().endsWith("bzbs_buy_return_url?result=success".toLowerCase())) {

                                    Uri uri = Uri.parse("content://someURI");
                                    Intent reply = new Intent(null, uri);
                                    reply.putExtra("bzbs_buy_return_url", ValidateUtils.value(scheme));

                                    callback.ClickPositive();
                                    dialog.dismiss();

                                }

                            }

                            @Override
                            protected void onFailed(int errorCode, String description, String failingUrl) {

                            }
                        }, new String[0], new HttpParams.PartValue("tg", "new"), null, () -> {
                        }, false);

                binding.webView.loadUrl(url);
                binding.webView.setWebChromeClient(new WebChromeClient());

            }

            @Override
            public void clickItemRelate(String campaign_id) {

            }

            @Override
            public void shareFacebook() {

            }

            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void startPlayVideo(String id, String type) {

            }

            @Override
            public void onActivityResult(String uri, String code) {

            }

            @Override
            public void videoFinish() {

            }

            @Override
            public void submitSurveySuccess(int CampaignID, int SurveyID, String responsestatus, String responsestatusText) {

            }

            @Override
            public void submitUser(String address, String fullname, String emial, String id, String name, String surname, String phone) {

            }

            @Override
            public void like(int favorite, int campaignId) {

            }

            @Override
            public void viewRelateCampaign() {

            }
        });

        // The page is not loaded here: build starts WebViewSurvey, and loadUrl only runs when that
        // library calls back into Callback.
        webViewSurvey.build();
    }
}
