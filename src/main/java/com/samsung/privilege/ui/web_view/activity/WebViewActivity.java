/*
 * Shows a web page inside a WebView, built from a templated URL, a campaign detail fetched by id,
 * or a consent page whose title selects the consent field. A createIntent overload fills the URL
 * placeholders and packs the extras, and extra() reads them back. With an id or market,
 * createLayout fetches the campaign detail first and successDetail then runs init and setup;
 * otherwise init and setup run at once. setup hands the WebView to WebViewSurvey, whose Callback
 * installs a scheme handler, loads the URL and adds a chrome client for location prompts and file
 * choosing. onActivityResult sends camera, gallery, scan and upload results back to the page by
 * request code. Consent pages keep an agree switch and a notification switch in step with the
 * consent presenter, and withdrawing terms or privacy consent logs the user out.
 */
package com.samsung.privilege.ui.web_view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.pelleren.libs.kt_lang.card.create_card.ActionMVP;
import com.pelleren.libs.kt_lang.card.create_card.MarketDetailMVP;
import com.pelleren.libs.kt_lang.pdpa.PDPAConsentMVP;
import com.pelleren.libs.kt_lang.pdpa.PDPAConsentPresenter;
import com.pelleren.libs.models.action.LikePointMarketModel;
import com.pelleren.libs.models.action.SharePointMarketModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.models.market_place.market_list.MarketPlaceListModel;
import com.pelleren.libs.models.papd_consent.PDPAConsentModel;
import com.pelleren.libs.models.profile.PointModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.survey.SurveyCaptureImageModel;
import com.pelleren.libs.utils.AppIconNotiUtil;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.FileUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ProgressUtils;
import com.pelleren.libs.utils.RxPermissionUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.utils.scheme.SchemeModel;
import com.pelleren.libs.utils.scheme.SchemeUtils;
import com.pelleren.libs.utils.scheme.SchemeUtilsV2;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.listener.AddOnPermissions;
import com.pelleren.libs.v2.utils.WebViewSurvey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.Ion;
import com.rey.material.app.SimpleDialog;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseActivity;
import com.samsung.privilege.databinding.ActivityWebViewBinding;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.dialog.DialogBlinkApp;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.market_list.mvp.presenter.PresenterUiMarketListImp;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.FlowLayoutUtils;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;
import com.samsung.privilege.utils.ToolbarDetailUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Implements the view side of the market detail, action and consent presenters, so their results
 * come back as the successX and failureX methods further down.
 */
public class WebViewActivity extends BaseActivity implements MarketDetailMVP.View, ActionMVP.View , PDPAConsentMVP.ViewPDPAConsent {

    /**
     * Request code for the image chooser started in onShowFileChooser; onActivityResult matches it
     * to hand the chosen or captured image back to mFilePathCallback.
     */
    public final static int INPUT_FILE_REQUEST_CODE = 1;
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    /**
     * A result with this code has its SCAN_RESULT text passed to the page's scanResult JavaScript
     * function in onActivityResult.
     */
    public static final int SCAN_CODE_REQUEST_CODE = 8;
    public static final String EXTRA_FROM_NOTIFICATION = "EXTRA_FROM_NOTIFICATION";
    private ValueCallback<Uri> mValueCallback;
    /**
     * The WebView's pending file-chooser callback, held from onShowFileChooser until
     * onActivityResult completes it and sets it to null; an older pending callback is completed
     * with null before a new one replaces it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Holds "file:" plus the absolute path of the temporary camera file, and is used when the
     * chooser result intent is null.
     */
    private String mCameraPhotoPath;
    private ActivityWebViewBinding binding;
    private ProgressBar progressBar;
    private TextView tvProgress;
    /**
     * Read from the intent extras in extra(); url may stay null for the id path and is filled
     * later in successDetail, and title must be non-null because createLayout calls equals on it.
     */
    private String id, url, title,code;
    /**
     * Set by the WebViewSurvey onActivityResult callback and sent with each survey image upload.
     */
    private String questionId;
    /**
     * Set together with questionId and passed through EDHelper.dcp to build the upload URL in
     * uploadImageSurvey.
     */
    private String campaignId;
    /**
     * Created only in setup, so it stays null until the detail load succeeds on the id and market
     * paths; onBackPressed and onActivityResult check it for null.
     */
    private WebViewSurvey webViewSurvey;
    /**
     * isBack is set by the page through setBack and sends the back key to the survey exit;
     * isShowCode comes from the extras and controls the code panel.
     */
    private boolean isBack,isShowCode = false;
    @Inject
    MarketDetailMVP.Presenter presenter;
    @Inject
    Dialog progress;

    @Inject
    FlowLayoutUtils flowLayoutUtils;

    @Inject
    DialogApp dialogApp;

    @Inject
    ActionMVP.Presenter actionPresenter;

    /**
     * Comes from the "market" extra or from successDetail, and supplies the id, website and share
     * text for related-campaign and share callbacks.
     */
    private MarketPlaceDetailModel market;

    /**
     * True for the share delay after a share starts, so repeated share calls from the page are
     * ignored until DeleyUtils resets it.
     */
    private boolean layoutDelay = false;
    /**
     * Stays None unless the intent carries "web_type"; Type8Survey turns on the GPS check in
     * initView and the permission request in onResume.
     */
    private PresenterUiMarketDetailImp.WebType webType = PresenterUiMarketDetailImp.WebType.None;

    /**
     * Reset in onStop, so each return to the foreground asks for survey permissions again until
     * they are granted.
     */
    private boolean isAllowPermission;
    /**
     * Set when a scheme matches one of the payment patterns in setup; while true, the back key
     * shows a confirmation dialog before leaving.
     */
    private boolean showEndDialog = false;

    /**
     * Created in createLayout rather than injected, and given this activity as its view before any
     * consent call is made.
     */
    private PDPAConsentMVP.PDPAConsentPresenter pdpaConsentPresenter;

    /**
     * Replaces each placeholder in both its {name} and <name> forms, for example with token "abc"
     * and locale "th", "p?t={token}&l=<locale>" becomes "p?t=abc&l=th"; placeholders it does not
     * recognise stay in the URL unchanged.
     */
    public static Intent createIntent(Context context, String url, MarketPlaceDetailModel market, String title, PresenterUiMarketDetailImp.WebType webType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle extras = new Bundle();

        // url must be non-null, because replace is called on it directly.
        String web = url;

        web = web.replace("{token}", UserPref.Get.tokenBuzz())
                .replace("<token>", UserPref.Get.tokenBuzz());

        web = web.replace("{return_url}", "payment/bzbs_buy_return_url")
                .replace("<return_url>", "payment/bzbs_buy_return_url");

        web = web.replace("{cancel_url}", "bzbs_cancel_url")
                .replace("<cancel_url>", "bzbs_cancel_url");

        web = web.replace("{locale}", UserPref.Get.locale())
                .replace("<locale>", UserPref.Get.locale());

        // The user id placeholders are filled only when a login is stored; without one the literal
        // {user_id} and <user_id> text stays in the URL.
        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId()))
                .replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId())) : web;

        // Same condition as above, but the user id is first passed through EDHelper.ecp;
        // "{user_id}" cannot match inside "{user_id_hash}" because of the closing brace, so the
        // earlier replace leaves this placeholder intact.
        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id_hash}", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId())))
                .replace("<user_id_hash>", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId()))) : web;

        // The device imei comes from Pref and the model from DeviceUtils; each also has an
        // EDHelper.ecp form below for the _hash placeholders.
        web = web.replace("{imei}", Pref.get.imei())
                .replace("<imei>", Pref.get.imei());

        web = web.replace("{model}", DeviceUtils.getModel())
                .replace("<model>", DeviceUtils.getModel());

        web = web.replace("{imei_hash}", EDHelper.ecp(Pref.get.imei()))
                .replace("<imei_hash>", EDHelper.ecp(Pref.get.imei()));

        web = web.replace("{model_hash}", EDHelper.ecp(DeviceUtils.getModel()))
                .replace("<model_hash>", EDHelper.ecp(DeviceUtils.getModel()));

        if (web != null) extras.putString("url", web);
        if (market != null) extras.putString("market", new Gson().toJson(market));
        if (title != null) extras.putString("title", title);
        // The web type is stored as a Serializable and cast back to
        // PresenterUiMarketDetailImp.WebType in extra().
        if (webType != null) extras.putSerializable("web_type", webType);
        intent.putExtras(extras);
        return intent;
    }


    /**
     * Same substitution as the overload above, but takes a list model and sets no web type, so
     * webType stays None; extra() still reads the "market" JSON through
     * MarketPlaceDetailModel.parseMarketDetail.
     */
    public static Intent createIntent(Context context, String url, MarketPlaceListModel market, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle extras = new Bundle();

        String web = url;

        web = web.replace("{token}", UserPref.Get.tokenBuzz())
                .replace("<token>", UserPref.Get.tokenBuzz());

        web = web.replace("{return_url}", "payment/bzbs_buy_return_url")
                .replace("<return_url>", "payment/bzbs_buy_return_url");

        web = web.replace("{cancel_url}", "bzbs_cancel_url")
                .replace("<cancel_url>", "bzbs_cancel_url");

        web = web.replace("{locale}", UserPref.Get.locale())
                .replace("<locale>", UserPref.Get.locale());

        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId()))
                .replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId())) : web;

        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id_hash}", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId())))
                .replace("<user_id_hash>", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId()))) : web;

        web = web.replace("{imei}", Pref.get.imei())
                .replace("<imei>", Pref.get.imei());

        web = web.replace("{model}", DeviceUtils.getModel())
                .replace("<model>", DeviceUtils.getModel());

        web = web.replace("{imei_hash}", EDHelper.ecp(Pref.get.imei()))
                .replace("<imei_hash>", EDHelper.ecp(Pref.get.imei()));

        web = web.replace("{model_hash}", EDHelper.ecp(DeviceUtils.getModel()))
                .replace("<model_hash>", EDHelper.ecp(DeviceUtils.getModel()));

        if (web != null) extras.putString("url", web);
        if (market != null) extras.putString("market", new Gson().toJson(market));
        if (title != null) extras.putString("title", title);

        intent.putExtras(extras);
        return intent;
    }

    /**
     * Without a market or id, createLayout skips the detail fetch and calls init and setup
     * straight away.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle extras = new Bundle();

        String web = url;

        web = web.replace("{token}", UserPref.Get.tokenBuzz())
                .replace("<token>", UserPref.Get.tokenBuzz());

        web = web.replace("{return_url}", "payment/bzbs_buy_return_url")
                .replace("<return_url>", "payment/bzbs_buy_return_url");

        web = web.replace("{cancel_url}", "bzbs_cancel_url")
                .replace("<cancel_url>", "bzbs_cancel_url");

        web = web.replace("{locale}", UserPref.Get.locale())
                .replace("<locale>", UserPref.Get.locale());

        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId()))
                .replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId())) : web;

        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id_hash}", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId())))
                .replace("<user_id_hash>", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId()))) : web;

        web = web.replace("{imei}", Pref.get.imei())
                .replace("<imei>", Pref.get.imei());

        web = web.replace("{model}", DeviceUtils.getModel())
                .replace("<model>", DeviceUtils.getModel());

        web = web.replace("{imei_hash}", EDHelper.ecp(Pref.get.imei()))
                .replace("<imei_hash>", EDHelper.ecp(Pref.get.imei()));

        web = web.replace("{model_hash}", EDHelper.ecp(DeviceUtils.getModel()))
                .replace("<model_hash>", EDHelper.ecp(DeviceUtils.getModel()));

        if (web != null) extras.putString("url", web);
        if (title != null) extras.putString("title", title);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Adds the code text and isShowCode; the code panel appears only when isShowCode is true and
     * code is non-empty.
     */
    public static Intent createIntent(Context context, String url, String title, String code, boolean isShowCode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle extras = new Bundle();

        String web = url;

        web = web.replace("{token}", UserPref.Get.tokenBuzz())
                .replace("<token>", UserPref.Get.tokenBuzz());

        web = web.replace("{return_url}", "payment/bzbs_buy_return_url")
                .replace("<return_url>", "payment/bzbs_buy_return_url");

        web = web.replace("{cancel_url}", "bzbs_cancel_url")
                .replace("<cancel_url>", "bzbs_cancel_url");

        web = web.replace("{locale}", UserPref.Get.locale())
                .replace("<locale>", UserPref.Get.locale());

        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id}", ValidateUtils.value(UserPref.Get.login().getUserId()))
                .replace("<user_id>", ValidateUtils.value(UserPref.Get.login().getUserId())) : web;

        web = ValidateUtils.notEmptyOrNull(UserPref.Get.login())
                ? web.replace("{user_id_hash}", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId()))
                ).replace("<user_id_hash>", EDHelper.ecp(ValidateUtils.value(UserPref.Get.login().getUserId()))) : web;

        web = web.replace("{imei}", Pref.get.imei())
                .replace("<imei>", Pref.get.imei());

        web = web.replace("{model}", DeviceUtils.getModel())
                .replace("<model>", DeviceUtils.getModel());

        web = web.replace("{imei_hash}", EDHelper.ecp(Pref.get.imei()))
                .replace("<imei_hash>", EDHelper.ecp(Pref.get.imei()));

        web = web.replace("{model_hash}", EDHelper.ecp(DeviceUtils.getModel()))
                .replace("<model_hash>", EDHelper.ecp(DeviceUtils.getModel()));

        if (web != null) extras.putString("url", web);
        if (title != null) extras.putString("title", title);

        if (code != null) extras.putString("code", code);

        // Always stored, so extra() reads the caller's value rather than its false default.
        extras.putBoolean("isShowCode", isShowCode);

        intent.putExtras(extras);
        return intent;
    }

    /**
     * No URL is passed, so no substitution runs; createLayout fetches the campaign detail by id
     * and successDetail derives the URL with openWebsite.
     */
    public static Intent createIntentById(Context context, String id, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle extras = new Bundle();
        if (id != null) extras.putString("id", id);
        if (title != null) extras.putString("title", title);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void extra() {
        // Each createIntent overload attaches a Bundle; keys that a given overload did not set are
        // read back as null here.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        url = extras.getString("url");
        title = extras.getString("title");
        code = extras.getString("code");
        isShowCode = extras.getBoolean("isShowCode",false);
        market = MarketPlaceDetailModel.parseMarketDetail(extras.getString("market"));
        // Keeps the None default when "web_type" is absent, since the cast result is checked
        // before it is assigned.
        if (((PresenterUiMarketDetailImp.WebType) extras.get("web_type")) != null) {
            webType = (PresenterUiMarketDetailImp.WebType) extras.get("web_type");
        }
    }

    @Override
    public int getLayoutResource() {
        // The content view is set through data binding here, so binding holds the views that all
        // later methods read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        return useBinding;
    }

    @Override
    public void savedInstanceState(Bundle outState) {
        // Lets the WebView keep its page history across recreation, which restoreInstanceState
        // puts back.
        if (binding.webView != null) {
            binding.webView.saveState(outState);
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (binding.webView != null) {
            binding.webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        pdpaConsentPresenter = new PDPAConsentPresenter(mActivity);
        pdpaConsentPresenter.initView(this);
        // Applies the stored locale's language before the toolbar and views are set up.
        LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        initToolbar();
        initView();
        // An explicit id takes priority; otherwise the market's id is used; only when both are
        // null does the page load without a detail fetch.
        if(id != null){
            initMarketCampaign();
        }else if (market != null) {
            id = market.getID();
            initMarketCampaign();
        } else {
            init();
            setup();
        }

        // The code panel starts visible only when isShowCode is set, and the next check hides it
        // again when code is empty.
        if(isShowCode){
            ViewUtils.visible(binding.contentCode);
        }else {
            ViewUtils.gone(binding.contentCode);
        }

        if(ValidateUtils.notEmptyOrNull(code)){
            binding.tvCode.setText(code);
        }else {
            ViewUtils.gone(binding.contentCode);
        }


        // Only the four consent page titles show the agree row; the two marketing titles also show
        // the notification row, and the current consent state is fetched, with progress dismissed
        // in successGetPDPAConsent or showFailureGetPDPAConsent.
        if(title.equals(mActivity.getString(R.string.header_term_and_condition)) || title.equals(mActivity.getString(R.string.header_privacy_policy)) || title.equals(mActivity.getString(R.string.header_market_opt)) || title.equals(mActivity.getString(R.string.header_market_opt_menu))){
            if(title.equals(mActivity.getString(R.string.header_term_and_condition))){
                binding.textViewAgreeText.setText(mActivity.getString(R.string.header_term_agree_text));
            }else if(title.equals(mActivity.getString(R.string.header_privacy_policy))){
                binding.textViewAgreeText.setText(mActivity.getString(R.string.header_privacy_agree_text));
            }else {
                binding.textViewAgreeText.setText(mActivity.getString(R.string.header_market_opt_agree_text));
                ViewUtils.visible(binding.containNotificationButton);
            }

            ViewUtils.visible(binding.containAgreeButton);

            progress.show();
            pdpaConsentPresenter.callServiceGetPDPAConsent("https://service.example/");
        }


        // Sends the opposite of the profile's current notification flag, then sets the switch from
        // the profile once the callback runs, so the switch shows the stored value rather than the
        // tap.
        binding.textViewNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                AuthUtils.updateLanguageAndNotification(mActivity, "https://service.example/",UserPref.Get.tokenBuzz(),!UserPref.Get.profile().isNotificationEnable(), LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()), lang -> {
                    progress.dismiss();
                    if(UserPref.Get.profile().isNotificationEnable()){
                        binding.switchNotification.setChecked(true);
                    }else {
                        binding.switchNotification.setChecked(false);
                    }
                });
            }
        });


        // The three positional consent arguments are terms, privacy and marketing; only the field
        // for the current page gets "0" or "1" and the others are passed as null, for example
        // withdrawing privacy sends (null, "0", null).
        binding.textViewAgreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A checked switch means consent is given, so this tap withdraws it: marketing
                // withdraws at once, while terms and privacy ask first.
                if(binding.swAgree.isChecked()){
                    if(title.equals(mActivity.getString(R.string.header_market_opt_menu)) || title.equals(mActivity.getString(R.string.header_market_opt))){
                        progress.show();
                        pdpaConsentPresenter.callServiceSetPDPAConsent("https://service.example/",null,null,"0");
                    }else {
                        // Withdrawal is sent only from ClickNegative; ClickPositive is empty, so
                        // that button leaves the consent unchanged.
                        dialogApp.showAlertDialog(getString(R.string.app_name), getString(R.string.profile_pdpa_popup_text), getString(R.string.profile_pdpa_popup_btn_unconsent), getString(R.string.profile_pdpa_popup_btn_consent), new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {

                            }

                            @Override
                            public void ClickNegative() {
                                if(title.equals(mActivity.getString(R.string.header_term_and_condition))){
                                    progress.show();
                                    pdpaConsentPresenter.callServiceSetPDPAConsent("https://service.example/","0",null,null);
                                }else if(title.equals(mActivity.getString(R.string.header_privacy_policy))){
                                    progress.show();
                                    pdpaConsentPresenter.callServiceSetPDPAConsent("https://service.example/",null,"0",null);
                                }
                            }

                            @Override
                            public void ScreenOrientation() {

                            }
                        });
                    }
                }else {
                    // An unchecked switch means consent is missing, so this tap sends "1" for the
                    // current page's field.
                    if(title.equals(mActivity.getString(R.string.header_term_and_condition))){
                        progress.show();
                        pdpaConsentPresenter.callServiceSetPDPAConsent("https://service.example/","1",null,null);
                    }else if(title.equals(mActivity.getString(R.string.header_privacy_policy))){
                        progress.show();
                        pdpaConsentPresenter.callServiceSetPDPAConsent("https://service.example/",null,"1",null);
                    }else if(title.equals(mActivity.getString(R.string.header_market_opt_menu)) || title.equals(mActivity.getString(R.string.header_market_opt))){
                        progress.show();
                        pdpaConsentPresenter.callServiceSetPDPAConsent("https://service.example/",null,null,"1");
                    }
                }
            }
        });

         // Sets the initial notification switch from the cached profile before any server update.
         binding.switchNotification.setChecked(UserPref.Get.profile().isNotificationEnable());


    }



    /**
     * Both presenters get this view and the device app id before the detail call; the id goes
     * through EDHelper.ecd and the call skips the cache, and retry shows progress again and
     * repeats the same request.
     */
    private void initMarketCampaign() {
        actionPresenter.initView(this);
        actionPresenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        presenter.initView(this);
        presenter.deviceAppId(Constant.getAppFacebookId(mActivity));
        presenter.callServiceDetailRelateWithOutCache("https://service.example/modules/partner/", EDHelper.ecd(ValidateUtils.value(id)));
        flowLayoutUtils.retryCallback(() -> {
            flowLayoutUtils.progress();
            presenter.callServiceDetailRelateWithOutCache("https://service.example/modules/partner/", EDHelper.ecd(ValidateUtils.value(id)));
        });
    }

    /**
     * The flow layout shows progress until the page or detail replaces it. For survey pages, GPS
     * must be on before camera, storage and fine location are requested, and any refusal finishes
     * the activity.
     */
    private void initView() {
        FontUtils.setBold(binding.tvCode);
        flowLayoutUtils.init(binding.flowLayout,true);
        flowLayoutUtils.progress();

        Logg.i("URL:= " + url);
        if (webType == PresenterUiMarketDetailImp.WebType.Type8Survey) {

            GPSTracker gpsTracker = new GPSTracker(mActivity);
            if (!gpsTracker.isGPSOpen(mActivity)) {
                if (!gpsTracker.isGPSOpen(mActivity)) {
                    // With GPS off, OK opens the location settings and Close finishes the
                    // activity; ScreenOrientation locks the current orientation while the dialog
                    // shows, and both buttons release it back to SCREEN_ORIENTATION_USER.
                    new DialogApp(mActivity, false, false)
                            .showAlertDialog(R.string.alert_open_gps, R.string.alert_dialog_gps_message, R.string.alert_text_close, R.string.alert_text_ok, new DialogApp.AlertDialogCallback() {
                                @Override
                                public void ClickPositive() {
                                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }

                                @Override
                                public void ClickNegative() {
                                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                    finish();
                                }

                                @Override
                                public void ScreenOrientation() {
                                    if (ScreenUtils.isPortrait(mActivity)) {
                                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
                                    } else {
                                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                                    }

                                }
                            });
                }
            } else {
                // GPS is already on here, so permissions are requested directly and a denial ends
                // the activity.
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(this);
                builder.denyPermission(R.string.txt_permission_deny);
                builder.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        if (!isGranted) {
                            finish();
                        }
                    }
                });
                builder.build();
            }
        }
    }

    /**
     * Creates toolbarDetailUtils, which later survey, like and point callbacks call, so this must
     * run before setup.
     */
    private void initToolbar() {
        toolbarDetailUtils = new ToolbarDetailUtils(mActivity, binding.toolbarMain);
        setSupportActionBar(binding.toolbarMain.toolbar);
        setToolbarShowHome();
        toolbarDetailUtils.setPoints();
        // Makes the shared progress dialog dismissable by the back key or an outside touch.
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(true);
    }

    /**
     * Reads the "id" and "name" parameters from a scheme in the launching intent; an "id" opens
     * the campaign detail screen and finishes this one.
     */
    public void init() {
        SchemeUtils.schemeIntent(getIntent(), new SchemeUtils.OnSchemesListener() {
            @Override
            protected void onValue(String scheme, ArrayList<SchemeModel> params) {
                for (SchemeModel param : params) {
                    switch (param.key()) {
                        case "id":
                            // Integer.parseInt throws NumberFormatException for a non-numeric
                            // value, and the catch then opens MainActivity instead, so the user
                            // still leaves this screen.
                            try {
                                String campaignId = ValidateUtils.value(param.value(), "-1", true, false);
                                Intent intent = new Intent(mActivity, MarketDetailActivity.class);
                                intent.putExtra("campaign_id", Integer.parseInt(campaignId));
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                startActivity(new Intent(mActivity, MainActivity.class));
                                finish();
                            }
                            break;
                    }
                }
            }

            @Override
            protected void onFailed(int status, String message, String scheme) {
                // Turns the flow layout into the error empty state with the empty text.
                flowLayoutUtils.empty();
                flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                flowLayoutUtils.setText( getString(R.string.text_empty));
            }
        }, "id", "name");

        // The check is case-insensitive because the URL is lower-cased first, so
        // "NativeHeader=False" also hides the toolbar; url must be non-null here.
        if( url .toLowerCase().contains("nativeheader=false")){
            ViewUtils.gone(binding.contentToolbar);
        }


    }

    private ToolbarDetailUtils toolbarDetailUtils;


    /**
     * Runs after init on every path, and builds the WebViewSurvey that loads the page.
     */
    public void setup() {

        Uri uri = Uri.parse(url);
        // When isopenapp=true and an id query parameter names a package, is_app_exist is appended;
        // for "p?isopenapp=true&id=pkg.name" with that package installed, the URL becomes
        // "...&id=pkg.name&is_app_exist=true". "&" is right because the URL already has a query.
        if (ValidateUtils.notEmptyOrNull(uri.getQueryParameter("isopenapp")) && uri.getQueryParameter("isopenapp").equals("true")) {

            if (ValidateUtils.notEmptyOrNull(uri.getQueryParameter("id"))) {

                if(appInstalledOrNot(uri.getQueryParameter("id"))){
                    url += "&is_app_exist=true";
                }else {
                    url += "&is_app_exist=false";

                }

            }

        }

        // The page is loaded only inside Callback, so nothing loads until WebViewSurvey invokes
        // it; the other callbacks below carry page events such as points, sharing and back
        // handling.
        webViewSurvey = new WebViewSurvey(getApplication(),
                this,
                binding.webView,
                getSupportFragmentManager()
                , "https://service.example/", UserPref.Get.tokenBuzz(), new WebViewSurvey.CallbackInitialWebView() {

            @Override
            public void Callback() {
                // Links with the app's scheme prefix go to onValue, which is checked in order: a
                // "tg=new" parameter opens the link outside and finishes, an app-prefixed scheme
                // finishes, payment patterns set showEndDialog, and return URLs finish with a
                // result.
                SchemeUtilsV2.webViewScheme(mActivity, binding.webView, "galaxygift-app:", new SchemeUtils.OnSchemesListener() {
                    @Override
                    protected void onValue(String scheme, ArrayList<SchemeModel> params) {
                        Logg.d("webViewScheme:= " + scheme + ", gWebView:= " + binding.webView.getUrl());
                        for (SchemeModel param : params) {
                            if (param.key().equals("tg=new")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                                startActivity(intent);
                                WebViewActivity.this.finish();
                                return;
                            }
                        }

                        if (scheme != null &&
                                scheme.startsWith("galaxygift-app:")) {

                            SchemeUtils.getParams(scheme, "id", "name");
                            finish();
                            return;
                        }

                        // Only marks that a payment app link was seen; the back key then asks
                        // before leaving.
                        if (scheme != null && (scheme.contains("scheme=samsungpay") || ( scheme.contains("com.samsung.android.spay") ) )) {
                            showEndDialog = true;
                        }

                        // Payment return url ends the web flow with the result
                        if(!scheme.contains("garena") && !scheme.contains("truemoney")){
                            if (ValidateUtils.value(scheme).toLowerCase().endsWith("bzbs_buy_return_url".toLowerCase()) || ValidateUtils.value(scheme).toLowerCase().endsWith("payment/bzbs_buy_return_url".toLowerCase()) || ValidateUtils.value(scheme).toLowerCase().endsWith("payment/bzbs_buy_return_url?result=success".toLowerCase()) || ValidateUtils.value(scheme).toLowerCase().endsWith("bzbs_buy_return_url?result=success".toLowerCase())) {
                                Uri uri2 = Uri.parse("content://someURI");
                                Intent intent = new Intent(null, uri2);
                                // The matched URL is returned to the caller in the
                                // "bzbs_buy_return_url" extra with RESULT_OK.
                                intent.putExtra("bzbs_buy_return_url", ValidateUtils.value(scheme));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                    }

                    @Override
                    protected void onFailed(int status, String message, String scheme) {
                        // Shows the flow layout in its error empty state when the scheme handler
                        // reports failure.
                        flowLayoutUtils.visibility(0, 0, null);
                        flowLayoutUtils.empty();
                        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
                        flowLayoutUtils.setText( getString(R.string.text_empty));

                    }
                }, new String[]{}

                , new HttpParams.PartValue("tg", "new")

                , null, () -> flowLayoutUtils.content(), false);
                // The scheme handler is installed before loadUrl, so the first navigation already
                // goes through it; setWidgetTakePictureBrowseImage then sets a new chrome client,
                // replacing the plain one set just before.
                binding.webView.loadUrl(url);
                binding.webView.setWebChromeClient(new WebChromeClient());
                setWidgetTakePictureBrowseImage();
            }

            @Override
            public void showProgress() {
                // Posted to the UI thread so the progress dialog is only touched from there.
                runOnUiThread(() -> progress.show());
            }

            @Override
            public void hideProgress() {
                runOnUiThread(() -> progress.dismiss());
            }



            @Override
            public void submitUser(String name, String email, String phone, String birth
                    , String birth_thai, String gender, String io) {

            }

            @Override
            public void startSurvey() {

            }

            @Override
            public void startPlayVideo(String url, String id) {

            }

            @Override
            public void videoFinish() {

            }

            @Override
            public void viewRelateCampaign() {

            }

            @Override
            public void setBack(boolean isBack) {
                // Stored for onBackPressed, which sends the back key to the survey exit while this
                // is true.
                WebViewActivity.this.isBack = isBack;
            }

            @Override
            public void clickItemRelate(String id) {
                MarketPlaceDetailModel relateCampaign = new MarketPlaceDetailModel();
                relateCampaign.setID(id);
                relateCampaign.setWebsite(market.getWebsite().replace(market.getID(), relateCampaign.getID()));
                String websiteUrl = PresenterUiMarketListImp.openWebsite(mActivity, relateCampaign);
                startActivity(WebViewActivity.createIntent(mActivity, websiteUrl,relateCampaign, getString(R.string.header_web_activity_relate),null));
            }

            @Override
            public void shareFacebook() {
                // Ignored unless related data is loaded and no share is already in its delay
                // window.
                if (market == null || market.getRelated() == null) return;
                if (layoutDelay) return;
                // The flag is set after this reset is scheduled; the reset runs after the 2.0
                // delay passed to DeleyUtils.handler.
                DeleyUtils.handler(() -> {
                    layoutDelay = false;
                }, 2.0);
                // The detail HTML is reduced to plain text with Html.fromHtml for the share text,
                // and the returned post id goes to callServiceShared, whose result arrives in
                // successShared.
                onShared(market.getID()
                        , market.getAgencyName()
                        , market.getName()
                        , Html.fromHtml(market.getDetail()).toString()
                        , ""
                        , false, ""
                        , (facebookObject, postId) -> {
                            actionPresenter.callServiceShared("https://service.example/", UserPref.Get.tokenBuzz(), UserPref.Get.login().getUserId(), postId);
                        });
                layoutDelay = true;
            }

            @Override
            public void submitSurveySuccess(int sum, int point, String date, String time) {
                // Shows the points dialog, writes the new total into the cached point model so the
                // toolbar updates at once, then refreshes from the server through updatePoint;
                // date and time are not used.
                new DialogBlinkApp(mActivity, false, false).showAlertDialog(sum);
                // set cache
                PointModel cachedPoint = UserPref.Get.point();
                cachedPoint.setPoints(point);
                UserPref.Put.point(cachedPoint);
                toolbarDetailUtils.setPoints();
                updatePoint();

            }

            @Override
            public void like(int sum, int point) {
                // Same point handling as submitSurveySuccess: cache first for an immediate toolbar
                // value, then a server refresh.
                new DialogBlinkApp(mActivity, false, false).showAlertDialog(sum);
                // set cache
                PointModel cachedPoint = UserPref.Get.point();
                cachedPoint.setPoints(point);
                UserPref.Put.point(cachedPoint);
                toolbarDetailUtils.setPoints();
                updatePoint();
            }

            @Override
            public void onActivityResult(String questionId, String campaignId) {
                // Kept for the survey image upload started from onActivityResult through
                // EasyImage.
                WebViewActivity.this.questionId = questionId;
                WebViewActivity.this.campaignId = campaignId;
            }
        });
        webViewSurvey.build();

    }


    @Override
    public void onBackPressed() {
        // Three cases: the survey flag sends the back key to the survey exit, a pending payment
        // link asks first, and otherwise loading stops and the activity goes back.
        if (isBack) {
            if (webViewSurvey != null) {
                webViewSurvey.clickExitSurvey();
            } else {
                binding.webView.stopLoading();
                super.onBackPressed();
            }
        } else
            if(showEndDialog){
            // ClickPositive clears showEndDialog before calling onBackPressed again, so the second
            // call takes the plain branch instead of showing the dialog again; ClickNegative keeps
            // the user on the page.
            dialogApp.showAlertDialog(null, getString(R.string.market_place_detail_buy_with_samsungpay), null,
                    getString(R.string.alert_text_close), new DialogApp.AlertDialogCallback() {
                        @Override
                        public void ClickPositive() {
                            showEndDialog = false;
                            binding.webView.stopLoading();
                            onBackPressed();
                        }

                        @Override
                        public void ClickNegative() {

                        }

                        @Override
                        public void ScreenOrientation() {

                        }
                    });
        } else {
            binding.webView.stopLoading();
            super.onBackPressed();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared so that onResume asks for survey permissions again after the activity returns.
        isAllowPermission = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only survey pages with market data ask here; a grant stores the result until the next
        // onStop, and a denial finishes the activity.
        if (market != null && !isAllowPermission) {
            if (webType == PresenterUiMarketDetailImp.WebType.Type8Survey) {
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(this);
                builder.denyPermission(R.string.txt_permission_deny);
                builder.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        isAllowPermission = isGranted;
                        if (!isGranted) {
                            finish();
                        }
                    }
                });
                builder.build();
            }
        }

    }

    /**
     * Treats the string as a package name; getPackageInfo throws NameNotFoundException when it is
     * absent, which gives false.
     */
    private boolean appInstalledOrNot(String uri) {
        Logg.d("appInstalledOrNot= " + uri);
        PackageManager pm = mActivity.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logg.d("errorAppInstalledOrNot= " + e);
            app_installed = false;
        }
        return app_installed;
    }

    ///////////////////////
    /// MarketDetailMVP ///
    ///////////////////////

    @Override
    public void successDetail(@NotNull ResponseModel response, @NotNull MarketPlaceDetailModel model) {
        // A URL passed in the intent takes priority; only when it is null is it derived from the
        // fetched model. init and setup then run just as on the direct path.
        market = model;
        if (url == null) url = PresenterUiMarketListImp.openWebsite(mActivity, model);
        init();
        setup();
    }

    @Override
    public void failureDetail(@NotNull ResponseModel response) {
        // Detail failures show the empty state without changing its image or text.
        flowLayoutUtils.empty();
    }

    @Override
    public void alertInternet() {
        // Shows the error image with the internet alert text in place of the page.
        flowLayoutUtils.empty();
        flowLayoutUtils.setImage(R.drawable.ic_error_error_state);
        flowLayoutUtils.setText(getString(R.string.alert_internet));
    }

    /**
     * Empty; progress for the detail fetch is shown through flowLayoutUtils instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /////////////////
    /// ActionMVP ///
    /////////////////

    @Override
    public void successShared(@NotNull ResponseModel responseModel, @NotNull SharePointMarketModel model) {
        // Does nothing unless the response holds updated points; then the new total is written as
        // a string into the cached profile, the earned points are shown, and points are refreshed
        // from the server.
        if (model.getBuzzebees() == null || model.getBuzzebees().getUpdated_points() == null) ;
        else {
            UserPref.Get.profile().getUpdated_points().setPoints(String.valueOf(model.getBuzzebees().getUpdated_points().getPoints()));
            new DialogBlinkApp(mActivity, false, false).showAlertDialog(model.getBuzzebees().getPoints());
            updatePoint();

        }
    }

    @Override
    public void failureShared(@NotNull ResponseModel responseModel) {

    }

    @Override
    public void successLike(@NotNull ResponseModel responseModel, @NotNull LikePointMarketModel model) {

    }

    @Override
    public void successUnLike(@NotNull ResponseModel responseModel, @NotNull LikePointMarketModel model) {

    }

    @Override
    public void failureLike(@NotNull ResponseModel responseModel) {

    }


    /**
     * Adds location prompts and file choosing to the WebView; this client replaces the one set
     * just before in setup.
     */
    private void setWidgetTakePictureBrowseImage() {
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to the page only after the app holds fine location permission;
                // retain is false, so WebView does not remember the grant, and a denial finishes
                // the activity.
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(mActivity);
                builder.denyPermission(R.string.txt_permission_deny);
                builder.permissions(Manifest.permission.ACCESS_FINE_LOCATION);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        if (isGranted) {
                            callback.invoke(origin, true, false);
                        } else {
                            finish();
                        }
                    }
                });
                builder.build();
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                // Returns true at once because the permission result arrives later; on denial the
                // callback gets null, which the WebView treats as a cancelled choice so the page
                // can ask again.
                RxPermissionUtils.Builder builder = new RxPermissionUtils.Builder();
                builder.with(mActivity);
                builder.permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                builder.callback(new AddOnPermissions() {
                    @Override
                    public void isGranted(boolean isGranted) {
                        super.isGranted(isGranted);
                        if (isGranted) {
                            Logg.i("onChooseFile");
                            // Double check that we don't have any existing callbacks
                            if (mFilePathCallback != null) {
                                mFilePathCallback.onReceiveValue(null);
                            }
                            mFilePathCallback = filePathCallback;

                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera option is offered only when an app can handle the capture
                            // intent; the photo goes to a FileProvider URI whose authority is the
                            // package name plus ".fileprovider", with write permission granted to
                            // the camera app.
                            if (takePictureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                                // Create the File where the photo should go
                                File photoFile = null;
                                try {
                                    photoFile = createImageFile();
                                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                                } catch (IOException ex) {
                                    // Error occurred while creating the File
                                    Logg.e("Unable to create Image File");
                                }

                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            FileProvider.getUriForFile(mActivity, getPackageName() + ".fileprovider", photoFile));
                                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                } else {
                                    // If the temporary file could not be created, the camera
                                    // option is dropped and only the image picker is offered.
                                    takePictureIntent = null;
                                }
                            }

                            // The image picker is the main intent and the camera intent, when
                            // present, is added as an initial choice in the same chooser.
                            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            contentSelectionIntent.setType("image/*");

                            Intent[] intentArray;
                            if (takePictureIntent != null) {
                                intentArray = new Intent[]{takePictureIntent};
                            } else {
                                intentArray = new Intent[0];
                            }

                            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                        } else {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                });
                builder.build();
                return true;
            }

        });

    }

    /**
     * Reads the DATA column of the first row for the URI and closes the cursor in finally even
     * when the query or read throws; getColumnIndexOrThrow throws IllegalArgumentException when
     * the column is absent.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss stamp and "_"; createTempFile adds a unique
     * part and ".jpg", so two captures in the same second still get different files in the public
     * Pictures directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return imageFile;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes through EasyImage first; a picked file is resized with 480, its own
        // directory and its own name, then uploaded for the current questionId.
        EasyImage.handleActivityResult(requestCode, resultCode, intent, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                progress.dismiss();
            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                progress.dismiss();
                if (file != null) {
                    file = BitmapUtils.resizeImageToPath(file.getPath(), 480
                            , FileUtils.getFilePath(file)
                            , FileUtils.getFileName(file));
                    showProgressUploadImage(questionId, file);
                }
            }
        });


        // Request code 919 reports to the survey helper: result code 919 calls finishPlayVideo and
        // any other result calls cancelPlayVideo.
        if (requestCode == 919) {
            if (webViewSurvey != null) {
                if (resultCode == 919) {
                    webViewSurvey.finishPlayVideo();
                } else {
                    webViewSurvey.cancelPlayVideo();
                }
            }
        } else if (requestCode == INPUT_FILE_REQUEST_CODE) {
            // Below API 21 the single-Uri callback is completed, with a picked content URI
            // converted to a "file:" path through getRealPathFromUri.
            if (Build.VERSION.SDK_INT < 21) {
                Uri result = null;
                if (resultCode == RESULT_OK) {
                    if (intent == null) {
                        //Capture Photo if no image available
                        if (mCameraPhotoPath != null) {
                            result = Uri.parse(mCameraPhotoPath);
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null)
                            result = Uri.parse("file:" + getRealPathFromUri(getApplicationContext(), Uri.parse(dataString)));
                    }
                }
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            } else {

                Uri[] results = null;
                File fileImage = null;
                if (resultCode == RESULT_OK) {
                    // A null result intent means the camera wrote to the EXTRA_OUTPUT file, so the
                    // stored camera path is returned; otherwise the picked URI is returned as it
                    // is.
                    if (intent == null) {
                        //Capture Photo if no image available
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                            fileImage = new File(results[0].getPath());
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {

                            results = new Uri[]{Uri.parse(dataString)};

                            // fileImage is set only when the picked URI resolves to a file path
                            // through the media DATA column.
                            fileImage = results[0] != null && getRealPathFromUri(getApplicationContext(), results[0]) != null ? new File(getRealPathFromUri(getApplicationContext(), results[0])) : null;

                        }
                    }
                    if (fileImage != null && intent == null) {
                        // The captured image is resized and written back to its own path
                        // and name, so the WebView uploads the smaller file.
                        BitmapUtils.resizeImageToPath(fileImage.getPath(), 480
                                , FileUtils.getFilePath(fileImage)
                                , FileUtils.getFileName(fileImage));
                    }
                }

                // results stays null on cancel or an empty result, which the WebView takes as no
                // file chosen; clearing the field lets the next chooser request start fresh.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(results);
                    mFilePathCallback = null;
                }
            }
        } else if (requestCode == SCAN_CODE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
                Logg.i("Content:" + contents + " Format:" + format);
                // The scanned text is passed as a quoted JavaScript string literal
                final String js = "javascript:" + "scanResult" + "(" + JSONObject.quote(String.valueOf(contents)) + ");";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    binding.webView.evaluateJavascript(js, null);
                } else {
                    binding.webView.loadUrl(js);
                }
            }
        } else {
            // Any other request code goes to callbackManager when it is set, for results of flows
            // started elsewhere.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * The upload starts from onBuildDone, once the dialog's progress views exist and are stored in
     * progressBar and tvProgress for the upload progress handler.
     */
    public void showProgressUploadImage(String questionId, File image) {
        com.rey.material.app.Dialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            protected void onBuildDone(com.rey.material.app.Dialog dialog) {
                dialog.layoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.canceledOnTouchOutside(true);
                dialog.cancelable(true);
                tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
                progressBar = (ProgressBar) dialog.findViewById(R.id.progress);
                uploadImageSurvey(dialog, questionId, image);
            }
        };
        builder.contentView(R.layout.dialog_progress);

        DialogFragment fragment = com.rey.material.app.DialogFragment.newInstance(builder);
        fragment.show(getSupportFragmentManager(), null);
        fragment.setCancelable(true);
    }

    public void uploadImageSurvey(Dialog dialog, String questionId, File image) {
        // The campaign id is passed through EDHelper.dcp into the path; campaignId must already be
        // set by the survey callback.
        String SUBMIT_PROFILE_URL = "https://service.example/" + "api/campaign/" + EDHelper.dcp(campaignId) + "/survey_img";
        runOnUiThread(() -> {
            Ion.with(WebViewActivity.this)
                    .load(SUBMIT_PROFILE_URL)
                    .uploadProgressBar(progressBar)
                    .uploadProgressHandler((uploaded, total) -> {
                        tvProgress.setText(String.valueOf(ProgressUtils.withPercent(uploaded, total)));
                    })
                    .setMultipartParameter("token", UserPref.Get.tokenBuzz())
                    .setMultipartParameter("questionId", questionId)
                    .setMultipartFile("temp1", (image.toString().contains("jpg") || image.toString().contains("jpeg")) ? "image/jpg" : "image/png", image)
                    .asJsonArray()
                    .setCallback((e, result) -> {
                        // The dialog closes on both outcomes; on error a toast is shown and
                        // updateCaptureImage(null) sends nothing to the page.
                        dialog.dismiss();
                        if (e != null) {
                            Toast.makeText(WebViewActivity.this, getString(R.string.survey_validate_error_upload), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            updateCaptureImage(null);
                            return;
                        }
                        Logg.json(result.toString());
                        // The JSON array response is parsed into a list with Gson, and its first
                        // image URL is passed to the page.
                        ArrayList<SurveyCaptureImageModel> list = new Gson().fromJson(result.toString(), new TypeToken<List<SurveyCaptureImageModel>>() {
                        }.getType());
                        updateCaptureImage(list);
                    });
        });
    }

    /**
     * Only the first element's image URL is sent to the page's uploadImageResult function; a null
     * or empty list sends nothing, and the URL is quoted as a JavaScript string literal.
     */
    private void updateCaptureImage(@Nullable ArrayList<SurveyCaptureImageModel> list) {
        if (list != null) {
            int listSize = list.size();
            if (listSize > 0) {
                runOnUiThread(() -> {
                    final String js = "javascript:" + "uploadImageResult" + "(" + JSONObject.quote(String.valueOf(list.get(0).getImageUrl())) + ");";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        binding.webView.evaluateJavascript(js, null);
                    } else {
                        binding.webView.loadUrl(js);
                    }
                });
            }
        }

    }

    /**
     * Asks ResumeUtils to refresh the account data with the flags given; only the point callback
     * acts, by redrawing the toolbar points.
     */
    private void updatePoint() {

        ResumeUtils.callMyPointAndMyCartAndProfile(mActivity, false, true, false, new ResumeUtils.CallbackCount() {
            @Override
            public void cart() {

            }

            @Override
            public void point() {
                toolbarDetailUtils.setPoints();
            }

            @Override
            public void dashboard(boolean isAn) {

            }

            @Override
            public void profile() {

            }
        });

    }

    @Override
    public void successGetPDPAConsent(@NotNull ResponseModel responseModel, @Nullable PDPAConsentModel model) {
        progress.dismiss();
        if (model == null) return;
            if(title.equals(mActivity.getString(R.string.header_term_and_condition))){
               if(ValidateUtils.value(model.getTermAndCondition()).equals("1")){
                   binding.swAgree.setChecked(true);
               }else {
                   binding.swAgree.setChecked(false);
               }
            }else if(title.equals(mActivity.getString(R.string.header_privacy_policy))){
                if(ValidateUtils.value(model.getDataPrivacy()).equals("1")){
                    binding.swAgree.setChecked(true);
                }else {
                    binding.swAgree.setChecked(false);
                }
            }else  if(title.equals(mActivity.getString(R.string.header_market_opt_menu)) || title.equals(mActivity.getString(R.string.header_market_opt) )){
                if(ValidateUtils.value(model.getMarketingOption()).equals("1")){
                    binding.swAgree.setChecked(true);
                }else {
                    binding.swAgree.setChecked(false);
                }
            }
    }

    /**
     * Only closes the progress dialog, leaving the switch as it was.
     */
    public void showFailureGetPDPAConsent(@NotNull ResponseModel responseModel) {
        progress.dismiss();
    }

    @Override
    public void successSetPDPAConsent(@NotNull ResponseModel responseModel, @Nullable PDPAConsentModel model) {
        progress.dismiss();
        if(title.equals(mActivity.getString(R.string.header_term_and_condition))){
            if(ValidateUtils.value(model.getTermAndCondition()).equals("1")){
                binding.swAgree.setChecked(true);
            }else {
                binding.swAgree.setChecked(false);
                logout();
            }
        }else if(title.equals(mActivity.getString(R.string.header_privacy_policy))){
            if(ValidateUtils.value(model.getDataPrivacy()).equals("1")){
                binding.swAgree.setChecked(true);
            }else {
                logout();
                binding.swAgree.setChecked(false);
            }
        }else  if(title.equals(mActivity.getString(R.string.header_market_opt_menu)) || title.equals(mActivity.getString(R.string.header_market_opt) )){
            if(ValidateUtils.value(model.getMarketingOption()).equals("1")){
                binding.swAgree.setChecked(true);
            }else {
                binding.swAgree.setChecked(false);
            }

            progress.show();
            AuthUtils.updateLanguageAndNotification(mActivity, "https://service.example/",UserPref.Get.tokenBuzz(),ValidateUtils.value(model.getMarketingOption()).equals("1"), LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()), lang -> {
                progress.dismiss();
                binding.switchNotification.setChecked(ValidateUtils.value(model.getMarketingOption()).equals("1"));
            });


        }
    }

    @Override
    public void showFailureSetPDPAConsent(@NotNull ResponseModel responseModel) {
        progress.dismiss();
    }

    /**
     * The server logout runs only when a token is stored; the unread count, Pref and the cache are
     * cleared afterwards, and the badge is set from the unread count after its reset, with badge
     * errors caught so the rest of logout still completes.
     */
    public void logout() {
        AuthUtils.deviceAppId(Constant.getAppFacebookId(mActivity));
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            AuthUtils.logout(mActivity, LoginActivity.class, "https://service.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());
        }


        UserPref.Put.notificationUnRead(0);
        Pref.clear();
        CacheLibs.clearAsynchronous();

        try {
            AppIconNotiUtil.setBadge(mActivity, UserPref.Get.notificationUnRead());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void alertFormatGetPDPAConsent() {
    }

    public void alertFormatSetPDPAConsent() {
    }
}
