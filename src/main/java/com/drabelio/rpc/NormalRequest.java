/*
 * Posts to a gateway url in one blocking OkHttp call: each doRequest variant builds a body (JSON
 * or plain text, form fields, or pre-ordered encoded pairs) and post sends it, returning the code
 * and body text in a NetResponse or throwing DrabelioRpcException.
 */
package com.drabelio.rpc;

import com.drabelio.rpccommon.NetResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to a drabelio gateway: a JSON (or plain) text, form params, or already encoded
 * "key=value" pairs. A non-2xx answer or a failed call is a DrabelioRpcException.
 */
public class NormalRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * One shared client lets calls reuse connections; 15 seconds to connect, 30 to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static NetResponse doRequest(String url, String text, boolean isJson) throws DrabelioRpcException {
        // A null text is sent as an empty body.
        return post(url, RequestBody.create(isJson ? JSON : TEXT, text == null ? "" : text));
    }

    public static NetResponse doRequest(String url, Map<String, String> params) throws DrabelioRpcException {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values go as empty strings; FormBody does the encoding.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return post(url, form.build());
    }

    /** Pairs as SNormalRequest sorts and signs them; they go in that order. */
    public static NetResponse doRequest(String url, List<String> pairs) throws DrabelioRpcException {
        StringBuilder body = new StringBuilder();
        for (String pair : pairs) {
            // Splits at the first '=', so every pair needs one and the value may hold more:
            // "a=b=c" goes as a=b%3Dc.
            int eq = pair.indexOf('=');
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(encode(pair.substring(0, eq))).append('=').append(encode(pair.substring(eq + 1)));
        }
        return post(url, RequestBody.create(FORM, body.toString()));
    }

    private static String encode(String s) {
        try {
            // URLEncoder writes spaces as '+', as form bodies expect.
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static NetResponse post(String url, RequestBody body) throws DrabelioRpcException {
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            NetResponse result = new NetResponse();
            result.code = response.code();
            // The body is read while the response is open; try-with-resources closes it even when
            // the status fails.
            result.responseStr = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                // A non-2xx answer's body is dropped; the message carries only the code and url.
                throw new DrabelioRpcException("HTTP " + response.code() + " from " + url);
            }
            return result;
        } catch (IOException e) {
            // Network failures and timeouts come out as DrabelioRpcException with the cause kept.
            throw new DrabelioRpcException("call to " + url + " failed", e);
        }
    }
}
