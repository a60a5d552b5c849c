/*
 * Sends one HTTP request with OkHttp as soon as the object is constructed and reports the outcome
 * to listener callbacks. The constructor copies the Builder's settings and calls execute, which
 * checks its inputs and shows an optional loading dialog. It may then answer from the disk cache,
 * builds an OkHttpClient (with certificate pinning when a certificate stream is present) and hands
 * off to get, post or postFile. Those methods wrap the enqueued call in an RxJava Observable
 * observed on the main thread, and its result reaches the shared subscriber field. The subscriber
 * hides the dialog and routes to callSuccess, callFailure or callFailureSSL. The cancel flag, set
 * by cancel or Builder.disconnect, is checked at each delivery point and turns a result into a
 * disconnect callback.
 */
package com.pelleren.libs.v3.http.okhttp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ProgressDialogCustomUtils;
import com.pelleren.libs.utils.Res;
import com.pelleren.libs.utils.ServiceUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.CacheLibs;
import com.pelleren.libs.v2.http.okhttp.BaseRequest;
import com.pelleren.libs.v2.http.okhttp.HttpHeaders;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpParamsFile;
import com.pelleren.libs.v2.http.okhttp.SslTrustFactory;
import com.pelleren.service.http.InputStreamType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * cacheName is not declared here, so it comes from BaseRequest; the upload size field totalSize is
 * declared further down beside the subscriber.
 */
public class HttpRequest extends BaseRequest {
    /**
     * Rebuilt on every execute call, so the SSL retry gets a fresh client with the current stream
     * and pinner.
     */
    private OkHttpClient client;
    private ResponseModel responseModel;
    private Subscription subscription;
    /**
     * Read on OkHttp callback threads and on the main thread; once true, every later delivery
     * point calls disconnect on the response listener instead of passing data on.
     */
    private boolean cancel;
    /**
     * responseData, mResult and mHeaders are filled in onNext just before callSuccess reads them,
     * so they hold the latest response only.
     */
    private Response responseData;
    private String mResult;
    private Headers mHeaders;
    private Context mContext;
    /**
     * Status code passed to the failure callback for TLS handshake errors; other transport errors
     * report 0, so the listener can tell them apart.
     */
    private int SSLErrorCode = -999;
    private String url;
    private HttpMethod httpMethod;
    private HttpParams params;
    private HttpHeaders headers;

    private File image;
    private HttpParamsFile paramsImage;
    private String key;

    /**
     * When set, only these codes count as success and Response.isSuccessful is not consulted; for
     * example {200, 204} treats a 201 as a failure.
     */
    private Integer[] customStatusCode;
    /**
     * Codes routed to errorListener; they are only checked when errorListener is also set.
     */
    private Integer[] customErrorCode;
    private ResponseListener responseListener;
    private ErrorListener errorListener;
    private FailureListener failureListener;
    /**
     * Never read here; it is handed unchanged to errorListener.failure.
     */
    private Object progress;
    private String tag;
    /**
     * Certificate stream; a non-null value selects the client build that can attach the
     * certificate pinner.
     */
    private InputStream is;
    private CacheListener cacheListener;
    private boolean sslPinningEnabled;
    private Dialog dialog;
    private BaseRequest.DialogType dialogType = BaseRequest.DialogType.NONE;
    /**
     * These timeouts are static, so a non-zero builder value set by one request stays in force for
     * every later request in the process.
     */
    public static int connectTimeOut = 20;
    public static int writeTimeout = 20;
    public static int readTimeout = 30;
    /**
     * Only postFile stores its Call here, so Builder.disconnect can cancel uploads at the socket
     * level but not GET or form requests.
     */
    private Call call;
    private boolean cacheOnly = false;
    private ProgressDialog progressDialog;

    private int mCode = 0;
    public boolean cache = false;
    public String appId = null;

    /**
     * Construction sends the request; callers get no separate start step, and calling execute
     * again would send it a second time.
     */
    public HttpRequest(Builder builder) {
        this.cacheName = builder.cacheName;
        this.mContext = builder.mContext;
        this.url = builder.url;
        this.httpMethod = builder.httpMethod;
        this.params = builder.params;
        this.headers = builder.headers;

        this.image = builder.image;
        this.paramsImage = builder.paramsImage;
        this.key = builder.key;
        this.customStatusCode = builder.customStatusCode;
        this.customErrorCode = builder.customErrorCode;
        this.responseListener = builder.responseListener;
        this.errorListener = builder.errorListener;
        this.failureListener = builder.failureListener;
        this.progress = builder.progress;
        this.tag = builder.tag;
        this.cache = builder.cache;
        this.is = builder.is;
        this.cacheOnly = builder.cacheOnly;
        this.cacheListener = builder.cacheListener;
        this.sslPinningEnabled = builder.sslPinningEnabled;
        this.dialogType = builder.dialogType;
        this.dialog = builder.dialog;
        this.appId = builder.appId;

        // The App-Id header is added only inside a headers != null branch, so this default makes
        // sure it is attached even without caller headers.
        if (headers == null) {
            headers = new HttpHeaders();
        }
        // Zero means keep the current static value; for example a builder readTimeout of 60 sets
        // readTimeout to 60 here and for later requests.
        if (builder.connectTimeOut != 0) {
            connectTimeOut = builder.connectTimeOut;
        }
        if (builder.writeTimeout != 0) {
            writeTimeout = builder.writeTimeout;
        }
        if (builder.readTimeout != 0) {
            readTimeout = builder.readTimeout;
        }
        // Clears any earlier cancellation so the first delivery is not suppressed.
        setCancel(false);
        execute();
    }

    /**
     * Also rerun from the TLS retry path, which repeats the checks, the dialog, the cache reads
     * and the client build.
     */
    public void execute() {
        // These throws happen on the caller's thread inside the constructor, before any dialog is
        // shown.
        if (url == null) {
            throw new RuntimeException("Url not null");
        }
        if (ValidateUtils.empty(url)) {
            throw new RuntimeException("Url not empty");
        }
        if (mContext == null) {
            throw new RuntimeException("Activity or Context not null");
        }
        // get iterates params without a null check, so this default keeps it from failing.
        if (params == null) {
            params = new HttpParams();
        }
        if (httpMethod == null) {
            httpMethod = HttpMethod.GET;
        }
        // An empty tag keeps every ResponseModel and listener call free of a null tag.
        if (tag == null) {
            tag = "";
        }
        // Every early return below calls showDialog(false) to undo this.
        showDialog(true);

        // Cache-only mode never touches the network; a stored body that isValidJSON does not
        // reject goes to cacheListener, and nothing goes to responseListener.
        if (cacheOnly) {
            // The key defaults to the bare url, so requests to one url with different params share
            // a single cache entry.
            if (cacheName == null) {
                this.cacheName = url;
            }
            CacheLibs.initCaching(mContext);
            CacheLibs.getObject(cacheName, new CacheLibs.addOnListenerGet() {
                @Override
                public void onSuccess(String result) {
                    if (ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
                        // Checked after validation so a request cancelled while the cache was read
                        // delivers nothing.
                        if (cancel) {
                            return;
                        }
                        if (Logg.isDebug()) {
                            logReq("OkHttp Cache", result);
                        }
                        if (cacheListener != null) {
                            cacheListener.cache(tag, result);
                        }
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                }
            });
            showDialog(false);
            return;
        }

        // With pinning on, the stream from ValidateUtils replaces any stream given through the
        // Builder.
        if (sslPinningEnabled) {
            is = ValidateUtils.getInputStream(mContext);
        }
        // Without a certificate stream, the client has timeouts and logging only.
        if (is == null) {
            client = getOkHttpClient()
                    .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(message -> {
                        // The interceptor logs whole bodies at BODY level, but lines reach the log
                        // only in debug builds.
                        if (Logg.isDebug()) {
                            logReq("OkHttp", message);
                        }
                    }).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
        } else {
            // The pins are keyed on the stored hostname, so OkHttp checks them only for
            // connections to that host; other hosts connect without pin checks.
            String baseHost = UserPref.Get.hostname();
            // OkHttp accepts a connection when at least one listed hash matches a certificate in
            // the chain it validated.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add(baseHost, "sha256/9FFC2j2QkWVN4lROI6P3feNz1mC012k1Z1tfJqZke/8=")
                    .add(baseHost, "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")
                    .add(baseHost, "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=")
                    .add(baseHost, "sha256/1z9DnfNBWqs1ww1ceAvnqSaGbh5SEB/LrprRaGRS5QU=")
                    .add(baseHost, "sha256/bYHtQBFj/d89z5Wv9stTdgxJtQQLuMvzMlaD/qDOF8M=")
                    .add(baseHost, "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=")
                    .build();
            // Only the non-null check on this factory's socket factory is used; it decides whether
            // the pinner is attached.
            SslTrustFactory sslTrustFactory = new SslTrustFactory(is);
            if (sslTrustFactory.sslContextTrusted().getSocketFactory() != null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
                        .certificatePinner(certificatePinner)
                        .addInterceptor(new HttpLoggingInterceptor(message -> {
                            if (Logg.isDebug()) {
                                logReq("OkHttp", message);
                            }
                        }).setLevel(HttpLoggingInterceptor.Level.BODY))
                        .build();
            } else {
                // Same client as above without the certificate pinner.
                client = new OkHttpClient.Builder()
                        .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
                        .addInterceptor(new HttpLoggingInterceptor(message -> {
                            if (Logg.isDebug()) {
                                logReq("OkHttp", message);
                            }
                        }).setLevel(HttpLoggingInterceptor.Level.BODY))
                        .build();
            }
        }


        // With network, a cached copy is delivered first through responseListener.cache and the
        // live request still runs below. Without network, a cached copy is delivered through
        // successfully and execute stops; with no cached copy, a NoConnection failure is reported.
        if (cache) {
            if (cacheName == null) {
                this.cacheName = url;
            }
            CacheLibs.initCaching(mContext);
            if (NetUtil.isNetworkAvailable(mContext)) {
                CacheLibs.getObject(cacheName, new CacheLibs.addOnListenerGet() {
                    @Override
                    public void onSuccess(String result) {
                        if (ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
                            if (cancel) {
                                return;
                            }
                            if (Logg.isDebug()) {
                                logReq("OkHttp Cache", result);
                            }
                            if (responseListener != null) {
                                // Type.Cache lets the listener tell stored data from a live
                                // response.
                                ResponseModel response = new ResponseModel(ResponseModel.Type.Cache, tag, result);
                                response.setParams(params);
                                response.setUrl(url);
                                responseListener.cache(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // Offline with a stored entry: the cached body stands in for the response, so no
                // network attempt follows.
                if (CacheLibs.isExists(cacheName)) {
                    CacheLibs.getObject(cacheName, new CacheLibs.addOnListenerGet() {
                        @Override
                        public void onSuccess(String result) {
                            if (ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
                                if (cancel) {
                                    return;
                                }
                                if (Logg.isDebug()) {
                                    logReq("OkHttp Cache", result);
                                }
                                if (responseListener != null) {
                                    ResponseModel response = new ResponseModel(ResponseModel.Type.Cache, tag, result);
                                    response.setParams(params);
                                    response.setUrl(url);
                                    responseListener.successfully(response);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                        }
                    });
                    showDialog(false);
                    return;
                } else if (responseListener != null) {
                    ResponseModel response = new ResponseModel(ResponseModel.Type.NoConnection, tag, "");
                    response.setParams(params);
                    response.setUrl(url);
                    responseListener.failure(response);
                }
            }
        }

        // Checked again after the cache step, so an online request always goes to the network even
        // when a cached copy was just delivered.
        if (NetUtil.isNetworkAvailable(mContext)) {
            build();
        } else {
            // Keeps the NoConnection failure from being sent twice when the cache block above
            // already reported it.
            if (!cache) {
                if (responseListener != null) {
                    ResponseModel response = new ResponseModel(ResponseModel.Type.NoConnection, tag, "");
                    response.setParams(params);
                    response.setUrl(url);
                    responseListener.failure(response);
                }
            }
            showDialog(false);
        }
    }

    private static OkHttpClient.Builder getOkHttpClient() {
        return new OkHttpClient.Builder();
    }

    /**
     * ValidateUtils.value can throw UnsupportedEncodingException; catching it here keeps a logging
     * problem from stopping the request.
     */
    private void logReq(String type, String result) {
        try {
            Logg.l(type, ValidateUtils.value(result));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * File uploads always go out as a multipart POST whatever httpMethod says; the other methods
     * build a form or query request.
     */
    private void build() {
        if (image != null || paramsImage != null) {
            postFile();
        } else
            switch (httpMethod) {
                case GET:
                    get();
                    break;
                case POST:
                case DELETE:
                case PATCH:
                case PUT:
                    post(httpMethod);
                    break;
            }
    }

    /**
     * Params become query parameters. App-Id comes from the builder's appId, or else from a string
     * resource unless that resource reads "empty".
     */
    private void get() {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (HttpHeaders.HeaderValue h : headers.getKeyValueModels()) {
                builder.addHeader(h.getKey(), h.getValue());
            }
            if (appId != null) {
                builder.addHeader("App-Id", appId);
            } else {
                if (!mContext.getString(R.string.facebook_app_id).equals("empty")) {
                    builder.addHeader("App-Id", mContext.getString(R.string.facebook_app_id));
                }
            }
        }
        // HttpUrl.get throws IllegalArgumentException for a url OkHttp cannot parse, which
        // surfaces from the constructor.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (HttpParams.PartValue p : params.getKeyValueModels()) {
            urlBuilder.addQueryParameter(p.getKey(), p.getValue());
        }
        builder.url(urlBuilder.build());
        run(builder.build());
    }

    /**
     * Params are sent as an application/x-www-form-urlencoded body for every method, DELETE
     * included; with no params the body is empty.
     */
    private void post(HttpMethod httpMethod) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (params != null) {
            for (HttpParams.PartValue p : params.getKeyValueModels()) {
                bodyBuilder.add(p.getKey(), p.getValue());
            }
        }

        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (HttpHeaders.HeaderValue h : headers.getKeyValueModels()) {
                builder.addHeader(h.getKey(), h.getValue());
            }
            if (appId != null) {
                builder.addHeader("App-Id", appId);
            } else {
                if (!mContext.getString(R.string.facebook_app_id).equals("empty")) {
                    builder.addHeader("App-Id", mContext.getString(R.string.facebook_app_id));
                }
            }
        }
        builder.url(url);
        // GET is not listed because build sends GET through get, never through this method.
        switch (httpMethod) {
            case POST:
                builder.post(bodyBuilder.build());
                break;
            case DELETE:
                builder.delete(bodyBuilder.build());
                break;
            case PATCH:
                builder.patch(bodyBuilder.build());
                break;
            case PUT:
                builder.put(bodyBuilder.build());
                break;
        }
        Request request = builder.build();
        run(request);
    }

    /**
     * subscribeOn(io) only moves the enqueue call; OkHttp runs the callbacks on its own threads,
     * and observeOn moves delivery to the main thread.
     */
    private void run(Request request) {
        subscription = Observable.create(new Observable.OnSubscribe<ResponseModel>() {
            @Override
            public void call(Subscriber<? super ResponseModel> subscriber) {
                // This Call is not stored in the call field, so cancelling a GET or form request
                // relies on the cancel flag checked at delivery.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a handshake failure, switch the stored certificate set and retry once
                        if (e instanceof SSLHandshakeException) {
                            // The retry reruns all of execute(), posted to the main thread, so the
                            // dialog, the cache reads and the client build happen again. A failure
                            // on the first set switches to the other set and retries. A failure on
                            // that set switches back and reports the error, so there is at most one
                            // retry in a row.
                            if (ServiceUtils.getInputStreamType(mContext).equals(InputStreamType.Input_2018_2021.toString())) {
                                // No value reaches the subscriber on this path; the rerun of
                                // execute creates a new subscription that delivers the result.
                                ServiceUtils.setInputStreamType(mContext, InputStreamType.Input_2015_2018);
                                DeleyUtils.handler(mContext, () -> execute());
                            } else if (ServiceUtils.getInputStreamType(mContext).equals(InputStreamType.Input_2015_2018.toString())) {
                                ServiceUtils.setInputStreamType(mContext, InputStreamType.Input_2018_2021);
                                subscriber.onError(e);
                            } else {
                                // A stored type matching neither set reports the handshake error
                                // with no retry.
                                subscriber.onError(e);
                            }
                        } else {
                            // Timeouts, DNS errors and cancelled calls all arrive here as
                            // IOException and end in callFailure with code 0.
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Every HTTP status, 4xx and 5xx included, arrives through onNext;
                        // callSuccess decides success. string() reads and closes the body, so the
                        // stored Response cannot be read again.
                        responseModel = new ResponseModel(tag, response.code(), response.headers(), response.body().string(), response);
                        subscriber.onNext(responseModel);
                        subscriber.onCompleted();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Builds a multipart/form-data POST in which text params become form fields and files become
     * file parts.
     */
    private void postFile() {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        if (params != null) {
            for (HttpParams.PartValue p : params.getKeyValueModels()) {
                bodyBuilder.addFormDataPart(p.getKey(), p.getValue());
            }
        }

        // When a file-params set is given, it is the only source of file parts and a single image
        // set through postImage is ignored.
        if (paramsImage != null) {
            for (HttpParamsFile.PartValue p : paramsImage.getKeyValueModels()) {
                // File.length is 0 for missing and empty files, so those entries are left out.
                if (p.getValue().length() > 0) {
                    // A null media type is passed through when none was given, and OkHttp then
                    // sends the part without a Content-Type.
                    MediaType mediaType = null;
                    if (p.getMediaType() != null) {
                        mediaType = MediaType.parse(p.getMediaType());
                    }
                    bodyBuilder.addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"" + p.getKey() + "\"; filename=\"" + p.getValue().getName() + "\""),
                            RequestBody.create(mediaType, p.getValue()));
                }
            }
        } else {
            if (image != null && (image.length() > 0)) {
                // Kept in a field so the progress callback below can compute a percentage.
                totalSize = image.length();
                bodyBuilder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"" + key + "\"; filename=\"" + image.getName() + "\""),
                        new CountingFileRequestBody(image, "image/*", nowBytes -> DeleyUtils.handler(mContext, () -> {
                            // For example, 512000 of 2048000 bytes gives 25.0; the callback runs
                            // through DeleyUtils.handler for each progress report.
                            float mProgress = (float) nowBytes / totalSize * 100;
                            if (responseListener != null) {
                                responseListener.progress(nowBytes, totalSize, mProgress);
                            }
                        })));
            }
        }

        // Always POST, whatever httpMethod says.
        Request.Builder builder = new Request.Builder().url(url).post(bodyBuilder.build());
        if (headers != null) {
            for (HttpHeaders.HeaderValue h : headers.getKeyValueModels()) {
                builder.addHeader(h.getKey(), h.getValue());
            }
            if (appId != null) {
                builder.addHeader("App-Id", appId);
            } else {
                if (!mContext.getString(R.string.facebook_app_id).equals("empty")) {
                    builder.addHeader("App-Id", mContext.getString(R.string.facebook_app_id));
                }
            }
        }
        // Stored so Builder.disconnect can cancel it; OkHttp then fails the call with an
        // IOException that reaches callFailure.
        call = client.newCall(builder.build());
        subscription = Observable.create(new Observable.OnSubscribe<ResponseModel>() {
            @Override
            public void call(Subscriber<? super ResponseModel> subscriber) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Same retry rule as in run, so uploads switch the stored certificate set
                        // on a handshake error too.
                        if (e instanceof SSLHandshakeException) {
                            if (ServiceUtils.getInputStreamType(mContext).equals(InputStreamType.Input_2018_2021.toString())) {
                                ServiceUtils.setInputStreamType(mContext, InputStreamType.Input_2015_2018);
                                DeleyUtils.handler(mContext, () -> execute());
                            } else if (ServiceUtils.getInputStreamType(mContext).equals(InputStreamType.Input_2015_2018.toString())) {
                                ServiceUtils.setInputStreamType(mContext, InputStreamType.Input_2018_2021);
                                subscriber.onError(e);
                            } else {
                                subscriber.onError(e);
                            }
                        } else {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        responseModel = new ResponseModel(tag, response.code(), response.headers(), response.body().string(), response);
                        subscriber.onNext(responseModel);
                        subscriber.onCompleted();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Shared by every subscription this instance creates, including those from a TLS retry, so all
     * results pass through the same routing.
     */
    Observer<ResponseModel> subscriber = new Observer<ResponseModel>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            showDialog(false);
            // Handshake errors report code -999 through callFailureSSL; every other error reports
            // code 0 through callFailure.
            if (e != null && e instanceof SSLHandshakeException) {
                callFailureSSL(e);
            } else {
                callFailure(e);
            }
        }

        @Override
        public void onNext(ResponseModel response) {
            showDialog(false);
            // A cancelled request reports disconnect and leaves the stored response fields
            // untouched.
            if (cancel) {
                if (responseListener != null) {
                    responseListener.disconnect();
                }
                return;
            }
            responseData = response.getResponse();
            mCode = response.getCode();
            mHeaders = response.getHeaders();
            mResult = response.getResult();
            callSuccess();
        }
    };


    long totalSize = 0;

    /**
     * Unsubscribes, then posts a failure with code 0 and an empty body; the exception is not
     * passed on, and listener exceptions are caught and printed.
     */
    private void callFailure(Throwable e) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        DeleyUtils.handler(mContext, new DeleyUtils.CallbackThread() {
            @Override
            public void onHandler() {
                if (responseListener != null) {
                    try {
                        ResponseModel response = new ResponseModel(tag, 0, "");
                        response.setParams(params);
                        response.setUrl(url);
                        responseListener.failure(response);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same as callFailure apart from the code; the listener sees -999 and can treat it as a
     * certificate problem.
     */
    private void callFailureSSL(Throwable e) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        DeleyUtils.handler(mContext, new DeleyUtils.CallbackThread() {
            @Override
            public void onHandler() {
                if (responseListener != null) {
                    try {
                        ResponseModel response = new ResponseModel(tag, SSLErrorCode, "");
                        response.setParams(params);
                        response.setUrl(url);
                        responseListener.failure(response);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sorts the response in this order: success codes, then customErrorCode matches for
     * errorListener, then failureListener, then responseListener.failure. For example, with
     * success codes {200}, a 404 and customErrorCode {404} goes to errorListener. Every branch
     * sits inside a responseListener null check, so without a response listener nothing is
     * delivered, not even to errorListener or failureListener.
     */
    private void callSuccess() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        DeleyUtils.handler(mContext, new DeleyUtils.CallbackThread() {
            @Override
            public void onHandler() {
                if (customStatusCode != null) {
                    boolean status = false;
                    for (Integer i : customStatusCode) {
                        // responseData.code() equals mCode here, since both come from the same
                        // response in onNext.
                        if (responseData.code() == i) {
                            status = true;
                            break;
                        }
                    }

                    if (responseListener != null) {
                        if (status) {
                            if (cancel) {
                                responseListener.disconnect();
                                return;
                            }
                            // In this branch the cancel check runs first, so a cancelled request
                            // is not cached.
                            putCaching(mResult);
                            responseListener.successfully(getResponseModel());
                        } else {
                            // A match goes to errorListener and returns, so failureListener and
                            // responseListener.failure are skipped for that code.
                            boolean status2 = false;
                            if (errorListener != null && customErrorCode != null) {
                                for (Integer i : customErrorCode) {
                                    if (responseData.code() == i) {
                                        status2 = true;
                                        break;
                                    }
                                }
                                if (status2) {
                                    if (cancel) {
                                        responseListener.disconnect();
                                        return;
                                    }
                                    errorListener.failure(tag, mCode, mHeaders, mResult, progress, mContext);
                                    return;
                                }
                            }
                            if (failureListener != null) {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }
                                failureListener.failure(getResponseModel());
                            } else {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }
                                responseListener.failure(getResponseModel());
                            }
                        }
                    }

                } else {
                    if (responseListener != null) {
                        if (responseData.isSuccessful()) {
                            // In this branch the cache write comes before the cancel check, so a
                            // cancelled request's successful body is still cached.
                            putCaching(mResult);
                            if (cancel) {
                                responseListener.disconnect();
                                return;
                            }
                            responseListener.successfully(getResponseModel());
                        } else {
                            boolean status2 = false;
                            if (errorListener != null && customErrorCode != null) {
                                for (Integer i : customErrorCode) {
                                    if (responseData.code() == i) {
                                        status2 = true;
                                        break;
                                    }
                                }
                                if (status2) {
                                    if (cancel) {
                                        responseListener.disconnect();
                                        return;
                                    }
                                    errorListener.failure(tag, mCode, mHeaders, mResult, progress, mContext);
                                    return;
                                }
                            }
                            // failureListener, when set, takes the place of
                            // responseListener.failure for non-success codes that errorListener
                            // did not take.
                            if (failureListener != null) {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }
                                failureListener.failure(getResponseModel());
                            } else {
                                if (cancel) {
                                    responseListener.disconnect();
                                    return;
                                }
                                responseListener.failure(getResponseModel());
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Writes only when caching is on and the body passes the JSON check; the key falls back to the
     * url as in execute.
     */
    private void putCaching(String result) {
        if (!cache) return;
        if (cacheName == null) cacheName = url;

        if (result != null && ValidateUtils.isJSONValid(result) != ValidateUtils.JSON_TYPE.Invalid) {
            CacheLibs.putObject(mContext, cacheName, result);
        }
    }

    /**
     * Single-image uploads never show or hide a dialog; uploads with a file-params set still do.
     */
    private void showDialog(boolean status) {
        if (image == null) {
            if (dialogType != null) {
                if (dialogType == DialogType.DEFAULT_DIALOG_LOADING) {
                    if (status) {
                        // The default dialog is created and shown once; after it is dismissed, a
                        // later showDialog(true), such as the TLS retry, does not show it again.
                        if (dialog == null) {
                            dialog = ProgressDialogCustomUtils.getDialogProgress(mContext);
                            dialog.show();
                        }
                    } else {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                } else if (dialogType == DialogType.DARK_MODEL_DIALOG) {
                    if (status) {
                        showProgressDialog();
                    } else {
                        hideProgressDialog();
                    }
                } else if (dialogType == DialogType.CUSTOM_DIALOG) {
                    // A custom dialog is shown and hidden only if one was given; with none, this
                    // type shows nothing.
                    if (dialog != null) {
                        if (status) {
                            dialog.show();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    /**
     * Guarded so repeated show calls never stack dialogs; the dialog is indeterminate and
     * cancelable, and dismissing it by hand does not set the cancel flag.
     */
    private void showProgressDialog() {
        if (mContext == null) return;
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = ProgressDialog.show(mContext, "", Res.getString(mContext, R.string.txt_please_wait), true, true);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only the constructor calls this, to clear the flag before execute; Builder.disconnect sets
     * it directly.
     */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void disconnect() {
        cancel();
    }

    /**
     * Sets the flag and hides the dialog but leaves the network call running; its result ends as a
     * disconnect callback.
     */
    public void cancel() {
        cancel = true;
        showDialog(false);
    }


    /**
     * Built from the fields onNext filled in, plus the request's params, url and headers, so
     * listeners can tell which call answered.
     */
    private ResponseModel getResponseModel() {
        ResponseModel response = new ResponseModel(tag, mCode, mHeaders, mResult);
        response.setParams(params);
        response.setUrl(url);
        response.setBuzzHeaders(headers);
        return response;
    }

    /**
     * build sends GET with a query string and the other four methods with a form body, unless
     * files are attached.
     */
    public enum HttpMethod {
        GET,
        POST,
        DELETE,
        PUT,
        PATCH
    }


    /**
     * Collects settings; build constructs HttpRequest, and constructing it sends the request at
     * once.
     */
    public static final class Builder {
        private Context mContext;
        private String url;
        private HttpMethod httpMethod;
        private HttpParams params;
        private HttpHeaders headers;

        private File image;
        private HttpParamsFile paramsImage;
        private String key;

        private ResponseListener responseListener;
        private ErrorListener errorListener;
        private FailureListener failureListener;
        private Object progress;
        private String tag;
        private InputStream is;
        private CacheListener cacheListener;
        private Integer[] customStatusCode;
        private Integer[] customErrorCode;
        private boolean sslPinningEnabled;
        private Dialog dialog;
        private DialogType dialogType = DialogType.NONE;

        /**
         * Zero means keep the shared static timeout currently in force.
         */
        private int connectTimeOut = 0;
        private int writeTimeout = 0;
        private int readTimeout = 0;

        private boolean cache = false;
        private String cacheName;

        private boolean cacheOnly = false;
        private String appId = null;

        /**
         * Kept so disconnect can reach the running request and its Call.
         */
        private HttpRequest request;

        public Builder() {
        }

        public Builder(Context mContext, String url, HttpMethod httpMethod, ResponseListener responseListener) {
            this.mContext = mContext;
            this.url = url;
            this.httpMethod = httpMethod;
            this.responseListener = responseListener;
        }

        /**
         * Leaves httpMethod null, which execute turns into GET.
         */
        public Builder(Context mContext, String url, ResponseListener responseListener) {
            this.mContext = mContext;
            this.url = url;
            this.responseListener = responseListener;
        }

        public Builder with(Activity mContext) {
            this.mContext = mContext;
            return this;
        }

        public Builder with(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public Builder method(HttpMethod httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        /**
         * Replaces any earlier headers with one Authorization header; "abc" becomes "token abc",
         * and an empty token leaves the headers unchanged.
         */
        public Builder tokenHeader(String strApiToken) {
            if (ValidateUtils.empty(strApiToken)) {
                return this;
            }
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.addPart("Authorization", "token " + strApiToken);
            this.headers = httpHeaders;
            return this;
        }

        /**
         * Sets the form field name and file for a single-file multipart POST; a file of length 0
         * adds no part.
         */
        public Builder postImage(String key, File image) {
            this.key = key;
            this.image = image;
            return this;
        }

        public Builder callback(ResponseListener callback) {
            this.responseListener = callback;
            return this;
        }

        public Builder cache() {
            cache(true);
            return this;
        }

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Turns pinning on only when the stored preference returns true; otherwise no certificate
         * stream is loaded.
         */
        public Builder sslPinning() {
            this.sslPinningEnabled = UserPref.Get.isSSLEnable();
            return this;
        }

        /**
         * Sending starts inside this call, so configure everything before calling build.
         */
        public HttpRequest build() {
            request = new HttpRequest(this);
            return request;
        }

        /**
         * Cancels the socket-level Call only for uploads and sets the flag for all requests;
         * unlike HttpRequest.cancel, it leaves the dialog for the failure or disconnect path to
         * hide.
         */
        public void disconnect() {
            if (request != null) {
                if (request.call != null) {
                    request.call.cancel();
                }
                request.setCancel(true);
            }
        }
    }


}
