/*
 * Bridges a survey web page shown in a WebView with the native app. Page JavaScript calls methods
 * on WebViewJavaScriptInterface, which forward either to the host's CallbackInitialWebView or to
 * ChatActionPresenter to scan, take a photo or pick an image. The presenter reports back through
 * onActionResult; for images it shows a progress dialog, uploads the file with Ion as multipart,
 * and passes the returned image URL to the page's uploadImageResult function. Native code can also
 * call page functions such as finishPlayVideo. The constructor only stores its arguments, so
 * build() must run before the page uses the bridge; the question and campaign ids saved by
 * UploadImage are shared state read later by the upload.
 */
package com.pelleren.libs.v2.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.pelleren.libs.kt_lang.card.create_card.ChatActionPresenter;
import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;
import com.pelleren.libs.models.survey.SurveyCaptureImageModel;
import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.FileUtils;
import com.pelleren.libs.utils.ProgressUtils;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ChatMVP.ActionView so that the presenter created in build() delivers scan, camera and
 * gallery results to onActionResult.
 */
public class WebViewSurvey implements ChatMVP.ActionView {
    /**
     * Implemented by the host to receive page events and to show or hide its own progress
     * indicator.
     */
    public interface CallbackInitialWebView {
        public void like(int campaignId, int isLike);
        public void startPlayVideo(String videoUrl, String videoType);
        public void startSurvey();
        public void submitSurveySuccess(int campaignId, int surveyId, String title, String submitText);
        /**
         * Receives the question and campaign ids of a pending image upload before the camera or
         * gallery is opened.
         */
        public void onActivityResult(String questionId, String campaignId);
        /**
         * Called at the end of build(), after the JavaScript bridge has been registered.
         */
        public void Callback();
        public void setBack(boolean isBack);
        public void clickItemRelate(String campaignId);
        public void videoFinish();
        public void shareFacebook();
        public void viewRelateCampaign();
        public void submitUser(String firstName, String lastName, String phone, String email, String gender, String dob, String fb_id);
        public void showProgress();
        public void hideProgress();
    }

    private Application application;
    private WebView webView;
    private ChatActionPresenter presenter;
    private final Activity mActivity;
    private FragmentManager fragmentManager;
    /**
     * urlBuzz is the base prefix of the upload endpoint and the host allowed geolocation;
     * tokenBuzz is sent as the multipart "token" field.
     */
    private String urlBuzz,tokenBuzz;
    /**
     * Written by UploadImage and read only later, when the picked image is uploaded; a second
     * UploadImage call before the result arrives overwrites them.
     */
    private String questionIdUploadImage,campaignIdUploadImage;
    private CallbackInitialWebView callback;

    /**
     * Assigned when the progress dialog is built; the Ion upload progress handler writes into
     * them.
     */
    private TextView tvProgress;
    private ProgressBar progressBar;
    public class WebViewJavaScriptInterface {

        private Object object;

        public WebViewJavaScriptInterface(Object object) {
            this.object = object;
        }

        @JavascriptInterface
        public void scancode() {
            // Uses the presenter, so this works only after build() has created it.
            presenter.scanNoPermission(mActivity);
        }

        @JavascriptInterface
        public void startPlayVideo(String video_url, String video_type) {
            callback.startPlayVideo(video_url,video_type);
        }

        @JavascriptInterface
        public void nativeBack(boolean isCanBack){
            callback.setBack(isCanBack);
        }
        @JavascriptInterface
        public void clickItemRelate(double campaignId){
            callback.clickItemRelate(String.valueOf((int)campaignId));
        }
        @JavascriptInterface
        public void videoFinish(){
            callback.videoFinish();
        }
        @JavascriptInterface
        public void shareFacebook(){
            callback.shareFacebook();
        }
        @JavascriptInterface
        public void viewRelateCampaign(){
            callback.viewRelateCampaign();
        }
        @JavascriptInterface
        public void submitUser(String firstName, String lastName, String phone, String email, String gender, String dob, String fb_id){
            callback.submitUser(firstName,lastName,phone,email,gender,dob,fb_id);
        }
        @JavascriptInterface
        public void likeCampaign(double campaignId,double isLike) {
            // Only the pair (0, 0) is ignored; (0, 1) or (5, 0) is still forwarded after
            // truncation to int.
            if(campaignId == 0 && isLike == 0){
                return;
            }
            callback.like((int)campaignId,(int)isLike);
        }

        @JavascriptInterface
        public void startSurvey() {
            callback.startSurvey();
        }

        @JavascriptInterface
        public void submitSurveySuccess(double campaignId, double surveyId,String title, String submitText) {
            // Both ids are truncated from double, as in clickItemRelate.
            callback.submitSurveySuccess((int)campaignId,(int)surveyId,title,submitText);
        }

        @JavascriptInterface
        public void UploadImage(String source,String qId,String cId){
            // The ids are stored before the picker opens because onActionResult later uploads
            // using them. The source is compared case-insensitively, and values other than camera
            // or gallery open neither picker.
            callback.showProgress();
            questionIdUploadImage = qId;
            campaignIdUploadImage = cId;
            callback.onActivityResult(qId,cId);
            if(source.equalsIgnoreCase("camera")){
                presenter.openCameraNoPermission(mActivity);
            }
            else if(source.equalsIgnoreCase("gallery")){
                presenter.pickImageNoPermission(mActivity);
            }
        }


        @JavascriptInterface
        public void shareCode(String description){
            // Sends the description as plain text through a chooser titled "Share".
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, description);
            sendIntent.setType("text/plain");
            mActivity.startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }

    public void showProgressUploadImage(final String questionId, final File file){
        // Builds a dialog with the dialog_progress layout that cannot be cancelled by touch or
        // back press, so it stays up until the upload callback dismisses it.
        Dialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.canceledOnTouchOutside(false);
                dialog.cancelable(false);

                tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
                progressBar = (ProgressBar) dialog.findViewById(R.id.progress);

                // The upload starts inside onBuildDone so that tvProgress and progressBar already
                // point at this dialog's views when Ion starts reporting progress.
                uploadImageSurvey(dialog,questionId,file);
            }
        };
        builder.contentView(R.layout.dialog_progress);
        DialogFragment.newInstance(builder)
                .show(fragmentManager, null);

    }


    public void uploadImageSurvey(final Dialog dialog,String questionId,File file){

        // The endpoint is plain concatenation, so urlBuzz must end with "/": a base "X/" and
        // campaign "7" give "X/api/campaign/7/survey_img".
        String url = urlBuzz+"api/campaign/"+campaignIdUploadImage+"/survey_img";
        // Wraps Ion's callback in an Observable; observeOn delivers onNext and onError on the
        // Android main thread.
        Observable.create(new Observable.OnSubscribe<ArrayList<SurveyCaptureImageModel>>() {
            @Override
            public void call(Subscriber<? super ArrayList<SurveyCaptureImageModel>> subscriber) {
                Ion.with(mActivity)
                        .load(url)
                        .uploadProgressBar(progressBar)
                        .uploadProgressHandler(new ProgressCallback() {
                            @Override
                            public void onProgress(long uploaded, long total) {
                                // The percentage from ProgressUtils.withPercent for the uploaded
                                // and total bytes is shown as text.
                                tvProgress.setText(String.valueOf(ProgressUtils.withPercent(uploaded,total)));
                            }
                        })
                        .setMultipartParameter("token", tokenBuzz)
                        .setMultipartParameter("questionId", questionId)
                        .setMultipartFile("temp1", (file.toString().contains("jpg") || file.toString().contains("jpeg")) ? "image/jpg" : "image/png", file)
                        .asJsonArray()
                        .setCallback(new FutureCallback<JsonArray>() {
                            @Override
                            public void onCompleted(Exception e, JsonArray result) {
                                // The dialog is dismissed before the outcome is checked, so it
                                // closes on both success and failure.
                                dialog.dismiss();
                                if (e == null) {
                                    // A TypeToken keeps the generic element type that erasure
                                    // would drop, so Gson builds SurveyCaptureImageModel items
                                    // from the JSON array.
                                    Type collectionType = new TypeToken<List<SurveyCaptureImageModel>>() {}.getType();
                                    ArrayList<SurveyCaptureImageModel> bookList = new Gson().fromJson(result.toString(), collectionType);
                                    subscriber.onNext(bookList);
                                    subscriber.onCompleted();
                                } else {
                                    Toast.makeText(mActivity, mActivity.getString(R.string.survey_validate_error_upload), Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                    // The failure goes to onError, which calls
                                    // updateCaptureImage(null), and that call does nothing to the
                                    // page.
                                    subscriber.onError(new Throwable("error"));
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<SurveyCaptureImageModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                updateCaptureImage(null);
            }

            @Override
            public void onNext(ArrayList<SurveyCaptureImageModel> captureImageModels) {
                updateCaptureImage(captureImageModels);
            }
        });
    }

    /**
     * Only the first element's image URL is sent to the page; a null or empty list leaves the page
     * unchanged. The script is posted with runOnUiThread because WebView calls must happen on the
     * UI thread.
     */
    private void updateCaptureImage(@Nullable final ArrayList<SurveyCaptureImageModel> captureImageModels) {
        if(captureImageModels != null){
            if (captureImageModels.size() > 0) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String js = "javascript:uploadImageResult('"+captureImageModels.get(0).getImageUrl()+"');";
                        // evaluateJavascript exists from API 19; older versions run the same
                        // script by loading it as a javascript: URL.
                        if (Build.VERSION.SDK_INT >= 19) {
                            webView.evaluateJavascript(js,null);
                        }
                        else{
                            webView.loadUrl(js);
                        }
                    }
                });
            }
        }
    }

    /**
     * This and the next two methods call the named page function using the same API-level split as
     * updateCaptureImage.
     */
    public void finishPlayVideo(){
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("javascript:finishPlayVideo();",null);
        }
        else{
            webView.loadUrl("javascript:finishPlayVideo();");
        }
    }
    public void cancelPlayVideo(){
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("javascript:cancelPlayVideo();",null);
        }
        else{
            webView.loadUrl("javascript:cancelPlayVideo();");
        }
    }
    public void clickExitSurvey(){
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("javascript:clickExitSurvey();",null);
        }
        else{
            webView.loadUrl("javascript:clickExitSurvey();");
        }
    }

    /**
     * Only stores its arguments; build() must be called before the page or presenter is used.
     */
    public WebViewSurvey(Application app, Activity activity, WebView webView, FragmentManager fragmentManager, String urlBuzz, String tokenBuzz, @NonNull CallbackInitialWebView callback){
        this.application = app;
        this.mActivity = activity;
        this.webView = webView;
        this.fragmentManager = fragmentManager;
        this.urlBuzz = urlBuzz;
        this.tokenBuzz = tokenBuzz;
        this.callback = callback;
    }

    public void build(){
        // The presenter is bound to this view so that its results come back to onActionResult; the
        // WebView is then configured and the bridge is attached.
        presenter = new ChatActionPresenter(application);
        presenter.initView(this);

        setUpWebViewDefaults(webView);
        setWebViewLoading();
    }

    private void setWebViewLoading(){
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(
                    String origin,
                    GeolocationPermissions.Callback callback) {
                    // Geolocation is granted only when the origin's host equals urlBuzz's host,
                    // ignoring case. It is denied when urlBuzz has no host, and the false third
                    // argument means the decision is not remembered.
                    String apiHost = Uri.parse(String.valueOf(urlBuzz)).getHost();
                    callback.invoke(origin, apiHost != null && apiHost.equalsIgnoreCase(Uri.parse(origin).getHost()), false);
            }
        });
        // The second argument is the global name that page script uses to reach the bridge.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "WebViewJavaScriptInterface");
        if(callback != null){
            callback.Callback();
        }
    }

    /**
     * Keeps same-host navigation inside the WebView and hands other hosts to an external
     * ACTION_VIEW activity. Returning true stops the WebView from loading the URL itself in both
     * cases.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String host = Uri.parse(url).getHost();
            String current = view.getUrl() != null ? Uri.parse(view.getUrl()).getHost() : null;
            // With no current page, any URL loads in the view; from host "a.b", "A.B/x" stays
            // inside while "c.d/x" goes to another app, and a missing handler is caught.
            if (current == null || (host != null && host.equalsIgnoreCase(current))) {
                view.loadUrl(url);
            } else {
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Enable Javascript
        settings.setJavaScriptEnabled(true);
        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // On-screen zoom buttons are hidden while pinch zoom from the built-in controls stays
        // enabled.
        if (Build.VERSION.SDK_INT > 11) {
            settings.setDisplayZoomControls(false);
        }
        // Enable remote debugging via chrome://inspect
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // We set the WebViewClient to ensure same-site links are consumed by the WebView;
        // links to other sites are passed to a browser
        webView.setWebViewClient(new MyBrowser());
    }

    @Override
    public void onActionResult(@NotNull ChatMVP.ActionType actionType, boolean isImageForCapture, @Nullable final ChatMVP.ActionResult result) {
        // Hides the indicator that UploadImage showed before the rest of the handling is deferred
        // through DeleyUtils.handler.
        callback.hideProgress();

        DeleyUtils.handler(new DeleyUtils.CallbackThread() {
            @Override
            public void onHandler() {
                // Nothing happens unless the result exists, isImageForCapture is true and the
                // source is set.
                if (result != null && isImageForCapture) {
                    if (result.getSource() != null) {

                        // For Scan the source is passed to the page as text rather than used as a
                        // file, so only camera and gallery results are resized.
                        if(actionType != ChatMVP.ActionType.Scan) {
                            //Resize image
                            BitmapUtils.resizeImageToPath(result.getSource(), 480, FileUtils.getFilePath(new File(result.getSource())), FileUtils.getFileName(new File(result.getSource())));
                        }

                        switch (actionType) {
                            case Camera:
                            case PickImage: {
                                // The upload dialog needs a FragmentManager, so without one the
                                // picked image is never uploaded.
                                if(fragmentManager != null) {
                                    showProgressUploadImage(questionIdUploadImage, new File(result.getSource()));
                                }
                                break;
                            }
                            case Scan: {
                                // Scanned text is quoted as a JS string literal so it cannot run as script
                                String js = "javascript:scanResult("+JSONObject.quote(result.getSource())+");";
                                if (Build.VERSION.SDK_INT >= 19) {
                                    // The callback receives scanResult's return value encoded as
                                    // JSON; a lenient reader parses that single value, only a
                                    // string result is shown as a toast, and null or other types
                                    // are ignored.
                                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                            JsonReader reader = new JsonReader(new StringReader(value));

                                            // Must set lenient to parse single values
                                            reader.setLenient(true);

                                            try {
                                                if(!(reader.peek() == JsonToken.NULL)) {
                                                    if(reader.peek() == JsonToken.STRING) {
                                                        String result = reader.nextString();
                                                        if(result != null) {
                                                            Toast.makeText(mActivity.getApplicationContext(),result,Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }

                                            } catch (IOException e) {

                                            } finally {
                                                try {
                                                    // The reader is closed whether or not parsing
                                                    // failed.
                                                    reader.close();
                                                } catch (IOException e){}
                                            }
                                        }
                                    });
                                }
                                else{
                                    webView.loadUrl(js);
                                }
                                break;
                            }
                            default:{
                                break;
                            }
                        }
                    }
                }
            }
        }, 0.1);
    }
}
