/*
 * The request is sent from the constructor, so Builder.build() both creates and starts it.
 * execute() checks the url and context, starts a cache read if asked, and reports a failure when
 * offline. It then builds the okhttp3 request, with query parameters for GET and a form body
 * otherwise, and enqueues it on the shared client. Results from okhttp's threads go through
 * DeleyUtils.handler, and the cancel flag set by disconnect() turns any later result into
 * listener.disconnect().
 */
package com.pelleren.libs.v2.http.okhttp;

import android.content.Context;

import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.NetUtil;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.CacheLibs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The older HTTP client: sends one form or GET request with okhttp3 and reports the url, status
 * code, headers and body to a v2 ResponseListener on the main thread. Builder.build() sends it.
 */
public class HttpRequest extends BaseRequest {
    /**
     * A single client is shared by every request, so they share its connection pool and threads.
     * Timeouts are 20 s to connect, 20 s to write and 30 s to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Context mContext;
    private final String url;
    private final HttpMethod httpMethod;
    private final HttpParams params;
    private final HttpHeaders headers;
    private final ResponseListener listener;
    private final boolean cache;
    /**
     * Set only once the network check passes; it stays null when execute() returns early or
     * throws.
     */
    private Call call;
    /**
     * Set by disconnect() and read in each callback just before delivery.
     */
    private boolean cancel;

    private HttpRequest(Builder builder) {
        this.mContext = builder.mContext;
        this.url = builder.url;
        // Defaults are GET with empty params and headers when the builder left them null.
        this.httpMethod = builder.httpMethod == null ? HttpMethod.GET : builder.httpMethod;
        this.params = builder.params == null ? new HttpParams() : builder.params;
        this.headers = builder.headers == null ? new HttpHeaders() : builder.headers;
        this.listener = builder.listener;
        this.cache = builder.cache;
        // The cache key is the bare url, taken before any GET query parameters are added. Two GET
        // requests to the same url with different params therefore use one cache entry.
        this.cacheName = url;
        // Sending happens here, so exceptions from execute() propagate out of Builder.build().
        execute();
    }

    private void execute() {
        // A url that ValidateUtils.empty rejects throws before anything is read or sent.
        if (ValidateUtils.empty(url)) {
            throw new RuntimeException("Url not empty");
        }
        if (mContext == null) {
            throw new RuntimeException("Activity or Context not null");
        }
        // The cache read starts before the network check, so a stored body can still reach
        // listener.cache when the request then fails for lack of network.
        if (cache) {
            CacheLibs.getObject(mContext, cacheName, new CacheLibs.addOnListenerGet() {
                @Override
                public void onSuccess(String data) {
                    if (!cancel && listener != null && data != null) {
                        DeleyUtils.handler(mContext, () -> listener.cache(url, data));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                }
            });
        }
        if (NetUtil.isNotNetworkAvailable(mContext)) {
            if (listener != null) {
                // Reported directly on the calling thread, not through DeleyUtils.handler. No call
                // is created, so a later disconnect() only sets the flag.
                listener.onFailure(url, new IOException("No network"));
            }
            return;
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (HttpHeaders.HeaderValue h : headers.getKeyValueModels()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        // Every method except GET sends the params as a form body, DELETE included; with no params
        // the form body is empty.
        if (httpMethod != HttpMethod.GET) {
            FormBody.Builder body = new FormBody.Builder();
            for (HttpParams.PartValue p : params.getKeyValueModels()) {
                body.add(p.getKey(), p.getValue());
            }
            builder.method(httpMethod.name(), body.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException for a url that is not http or https.
            // Params are appended after any query the url already has.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (HttpParams.PartValue p : params.getKeyValueModels()) {
                query.addQueryParameter(p.getKey(), p.getValue());
            }
            builder.url(query.build());
        }
        call = CLIENT.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DeleyUtils.handler(mContext, () -> {
                    if (listener == null) return;
                    // disconnect() makes the call fail with an IOException, and the flag turns
                    // that into disconnect() instead of onFailure.
                    if (cancel) {
                        listener.disconnect();
                    } else {
                        listener.onFailure(url, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // string() reads the body to its end on okhttp's thread, so it is read once
                    // here. A missing body is treated as "".
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A read error goes through the same failure path as a network error.
                    onFailure(call, e);
                    return;
                }
                boolean ok = response.isSuccessful();
                // Only status codes 200 to 299 are stored, and storing happens even if
                // disconnect() was called in the meantime.
                if (ok && cache) {
                    CacheLibs.putObject(mContext, cacheName, body);
                }
                DeleyUtils.handler(mContext, () -> {
                    if (listener == null) return;
                    if (cancel) {
                        listener.disconnect();
                    } else if (ok) {
                        listener.successfully(url, response.code(), response.headers(), body);
                    } else {
                        // A non-2xx status still arrives with its code, headers and body, through
                        // failure rather than onFailure.
                        listener.failure(url, response.code(), response.headers(), body);
                    }
                });
            }
        });
    }

    /**
     * Cancels the call; the listener then gets disconnect() instead of the result.
     */
    public void disconnect() {
        // The flag is set before cancelling, so a result already queued for delivery also becomes
        // disconnect(). When call is still null, as in the offline case, only the flag changes.
        cancel = true;
        if (call != null) {
            call.cancel();
        }
    }

    public enum HttpMethod {
        GET,
        POST,
        DELETE,
        PUT,
        PATCH
    }

    public static final class Builder {
        private Context mContext;
        private String url;
        private HttpMethod httpMethod;
        private HttpParams params;
        private HttpHeaders headers;
        private ResponseListener listener;
        private boolean cache;

        public Builder() {
        }

        /**
         * Sets the four core fields; params, headers and cache keep their defaults.
         */
        public Builder(Context mContext, String url, HttpMethod httpMethod, ResponseListener listener) {
            this.mContext = mContext;
            this.url = url;
            this.httpMethod = httpMethod;
            this.listener = listener;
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
         * An empty token sends no Authorization header.
         */
        public Builder tokenHeader(String token) {
            if (!ValidateUtils.empty(token)) {
                // Replaces any earlier headers object with one that holds only Authorization:
                // "token <value>".
                this.headers = new HttpHeaders().addPart("Authorization", "token " + token);
            }
            return this;
        }

        public Builder callback(ResponseListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A stored body of the same url goes to listener.cache() first; a successful body is stored.
         */
        public Builder cache() {
            this.cache = true;
            return this;
        }

        public HttpRequest build() {
            // Creating the request sends it, so each call to build() sends once more.
            return new HttpRequest(this);
        }
    }
}
