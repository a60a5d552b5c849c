/*
 * Connects a survey page shown in a WebView to native camera, gallery and scan actions. build
 * makes a ChatActionPresenter with this object as its action view, sets up the WebView, adds the
 * JavaScript interface and then calls the host's Callback. When the page calls UploadImage, the
 * question and campaign ids are kept in fields and the presenter opens the camera or gallery.
 * onActionResult later resizes the picked image and uploads it inside a progress dialog, and the
 * first returned image URL is handed back to the page through uploadImageResult. Scan results skip
 * the upload and go straight to the page's scanResult.
 */
package com.samsung.privilege.ui.web_view;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.koushikdutta.ion.builder.Builders;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.samsung.privilege.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppWebViewSurvey implements ChatMVP.ActionView {

    /**
     * Hooks the page reaches through WebViewJavaScriptInterface, plus Callback and hideProgress,
     * which this class calls itself.
     */
    public interface CallbackInitialWebView {
        void clickItemRelate(String id);

        void showProgress();

        void openMap(String latitude, String longitude);

        void setBack(boolean back);

        void hideProgress();

        /**
         * Called at the end of build, after the settings, both clients and the JavaScript
         * interface are in place.
         */
        void Callback();
    }

    private Application application;
    private final Activity mActivity;
    private WebView webView;
    private ChatActionPresenter presenter;

    private String tokenBuzz;
    /**
     * Base of the upload endpoint, which appends "api/campaign/" directly and so needs a trailing
     * slash. It is also the host that is granted geolocation and kept inside the WebView.
     */
    private String urlBuzz;
    /**
     * Set by UploadImage before the camera or gallery opens, and read later by onActionResult and
     * uploadImageSurvey. A second UploadImage before the result arrives overwrites both ids.
     */
    private String questionIdUploadImage;
    private String campaignIdUploadImage;
    private FragmentManager fragmentManager;

    /**
     * Looked up in the dialog layout by onBuildDone and updated by the upload progress handler.
     * Both stay null until the first upload dialog is built.
     */
    private ProgressBar progressBar;
    private TextView tvProgress;
    private CallbackInitialWebView callback;

    public AppWebViewSurvey(Application application, Activity activity, WebView webView, FragmentManager fragmentManager, String urlBuzz, String tokenBuzz, @NonNull CallbackInitialWebView callback) {
        this.application = application;
        this.mActivity = activity;
        this.webView = webView;
        this.fragmentManager = fragmentManager;
        this.urlBuzz = urlBuzz;
        this.tokenBuzz = tokenBuzz;
        this.callback = callback;
    }

    /**
     * The presenter is created before setWebViewLoading adds the JavaScript interface, so it
     * exists before any page call can reach UploadImage or scancode.
     */
    public void build() {
        presenter = new ChatActionPresenter(application);
        presenter.initView(this);

        setUpWebViewDefaults(webView);
        setWebViewLoading();
    }

    private void setWebViewLoading() {
        webView.setWebChromeClient(new WebChromeClient() {
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is allowed only when the requesting origin has the same scheme and host
                // as urlBuzz. Passing false as the last argument means the choice is not
                // remembered.
                callback.invoke(origin, isSameHost(urlBuzz, origin), false);
            }
        });
        // Pages call the inner class as window.WebViewJavaScriptInterface, and only its methods
        // marked @JavascriptInterface can be reached.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "WebViewJavaScriptInterface");

        if (callback != null) {
            callback.Callback();
        }
    }

    /**
     * Compares only scheme and host, case-insensitively, so port and path are ignored. An https
     * base on host H matches any https URL on H, an http URL on H does not match, and a null input
     * or a URL with no host gives false.
     */
    private boolean isSameHost(String baseUrl, String url) {
        if (baseUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
    }

    private void setUpWebViewDefaults(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Use WideViewport and Zoom out if there is no viewport defined
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Link clicks go through MyBrowser, so tel: links and other hosts leave the WebView.
        webView.setWebViewClient(new MyBrowser());
    }

    @Override
    public void onActionResult(@NotNull ChatMVP.ActionType actionType, boolean success, @Nullable ChatMVP.ActionResult result) {
        // Progress shown through the host is hidden on every result, including failed or cancelled
        // actions.
        this.callback.hideProgress();

        DeleyUtils.handler(new DeleyUtils.CallbackThread() {
            @Override
            public void onHandler() {
                // Nothing happens without a successful result that has a source path, so the page
                // gets no callback in that case.
                if (result != null && success && result.getSource() != null) {
                    // Shrink picked or captured images before upload
                    if (actionType != ChatMVP.ActionType.Scan) {
                        // The resized image is written to the source file's own folder and name
                        // with 480 as the size, so the upload below sends the smaller file.
                        BitmapUtils.resizeImageToPath(result.getSource(), 480, FileUtils.getFilePath(new File(result.getSource())), FileUtils.getFileName(new File(result.getSource())));
                    }

                    File file;
                    switch (actionType) {
                        case Camera:
                        case PickImage:
                            file = new File(result.getSource());
                            // Uses the question id saved by the most recent UploadImage call.
                            showProgressUploadImage(questionIdUploadImage, file);
                            break;
                        case Scan:
                            // JSONObject.quote turns the scanned text into a JavaScript string
                            // literal, so quotes or backslashes in a code cannot break the call.
                            String jsCallback = "javascript:scanResult(" + JSONObject.quote(result.getSource()) + ");";
                            // evaluateJavascript exists only from KITKAT, and older versions run
                            // the same script through a javascript: URL.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                webView.evaluateJavascript(jsCallback, null);
                            } else {
                                webView.loadUrl(jsCallback);
                            }
                            break;
                    }
                }
            }
        }, 0.1);
    }

    /**
     * The upload starts only in onBuildDone, because it needs the dialog's progress views and the
     * dialog itself so it can dismiss it when done.
     */
    public void showProgressUploadImage(String questionId, File file) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
            @Override
            protected void onBuildDone(Dialog dialog) {
                dialog.layoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // The user cannot close the dialog, so it stays open until the upload callback
                // dismisses it.
                dialog.canceledOnTouchOutside(false);
                dialog.cancelable(false);

                tvProgress = dialog.findViewById(R.id.tv_progress);
                progressBar = dialog.findViewById(R.id.progress);
                uploadImageSurvey(dialog, questionId, file);
            }
        };
        builder.contentView(R.layout.dialog_progress);
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(fragmentManager, null);
    }

    public void uploadImageSurvey(Dialog dialog, String questionId, File file) {
        // For campaign 12 this becomes urlBuzz followed by api/campaign/12/survey_img.
        String url = urlBuzz + "api/campaign/" + campaignIdUploadImage + "/survey_img";

        Observable.create(new Observable.OnSubscribe<ArrayList<SurveyCaptureImageModel>>() {
            @Override
            public void call(final Subscriber<? super ArrayList<SurveyCaptureImageModel>> subscriber) {
                Builders.Any.M call = Ion.with(mActivity)
                        .load(url)
                        .uploadProgressBar(progressBar)
                        .uploadProgressHandler(new ProgressCallback() {
                            @Override
                            public void onProgress(long uploaded, long total) {
                                // Progress text is ProgressUtils.withPercent of the uploaded and
                                // total byte counts.
                                tvProgress.setText(String.valueOf(ProgressUtils.withPercent(uploaded, total)));
                            }
                        })
                        .setMultipartParameter("token", tokenBuzz)
                        .setMultipartParameter("questionId", questionId)
                        .setMultipartFile("temp1", (file.toString().contains("jpg") || file.toString().contains("jpeg")) ? "image/jpg" : "image/png", file);

                call.asJsonArray().setCallback(new FutureCallback<JsonArray>() {
                    @Override
                    public void onCompleted(Exception e, JsonArray result) {
                        // Dismissed first, so the dialog closes on both success and error.
                        dialog.dismiss();

                        if (e != null) {
                            Toast.makeText(mActivity, mActivity.getString(R.string.survey_validate_error_upload), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            // The toast is the only error feedback here, because onError passes
                            // null to updateCaptureImage, which then does nothing.
                            subscriber.onError(new Throwable("error"));
                        } else {
                            Type listType = new TypeToken<List<SurveyCaptureImageModel>>() {
                            }.getType();

                            // Parses the JSON array into SurveyCaptureImageModel objects. An empty
                            // array gives an empty list, so the page gets no callback.
                            ArrayList<SurveyCaptureImageModel> captureImageModels = new Gson().fromJson(result.toString(), listType);
                            subscriber.onNext(captureImageModels);
                            subscriber.onCompleted();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<SurveyCaptureImageModel>>() {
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
     * Only the first model's image URL reaches the page, and null or empty input is ignored.
     */
    private void updateCaptureImage(@Nullable final ArrayList<SurveyCaptureImageModel> captureImageModels) {
        if (captureImageModels != null && captureImageModels.size() > 0) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String jsCallback = "javascript:uploadImageResult(" + JSONObject.quote(captureImageModels.get(0).getImageUrl()) + ");";
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(jsCallback, null);
                    } else {
                        webView.loadUrl(jsCallback);
                    }
                }
            });
        }
    }

    public class WebViewJavaScriptInterface {
        private Object object;

        public WebViewJavaScriptInterface(final Object object) {
            this.object = object;
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void clickItemRelate(double id) {
            // Numbers from JavaScript arrive as double, and the int cast drops any fraction, so
            // 42.0 and 42.9 both become "42".
            callback.clickItemRelate(String.valueOf((int) id));
        }

        @JavascriptInterface
        public void shareFacebook() {
            callback.showProgress();
        }

        @JavascriptInterface
        public void openMap(String latitude, String longitude) {
            callback.openMap(latitude, longitude);
        }

        @JavascriptInterface
        public void UploadImage(String action, String questionId, String campaignId) {
            callback.showProgress();
            // The ids are stored before the picker opens because the picked image arrives later in
            // onActionResult, which reads them. An action other than camera or gallery shows
            // progress but opens nothing.
            questionIdUploadImage = questionId;
            campaignIdUploadImage = campaignId;

            if (action.equalsIgnoreCase("camera")) {
                presenter.openCameraNoPermission(mActivity);
            } else if (action.equalsIgnoreCase("gallery")) {
                presenter.pickImageNoPermission(mActivity);
            }
        }

        @JavascriptInterface
        public void scancode() {
            // The scan result comes back through onActionResult and goes to the page's scanResult
            // without any upload.
            presenter.scanNoPermission(mActivity);
        }

        @JavascriptInterface
        public void nativeBack(boolean isNativeBack) {
            callback.setBack(isNativeBack);
        }
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Opens the dialer with the number filled in instead of loading the tel: URL.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                mActivity.startActivity(intent);
                return true;
            }

            // A URL stays in the WebView only if it shares scheme and host with urlBuzz or with
            // the page being shown. Anything else goes to an external app, and if no app can
            // handle it the click is simply dropped.
            if (!isSameHost(urlBuzz, url) && !isSameHost(view.getUrl(), url)) {
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            view.loadUrl(url);
            return true;
        }
    }
}
