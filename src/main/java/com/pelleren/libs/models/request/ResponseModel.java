/*
 * Carries either the outcome of an HTTP request or an upload progress update, depending on which
 * constructor built it. Network constructors store the status code, OkHttp headers and body text.
 * The progress constructor stores the byte counts and fraction and tags itself "progress".
 * getError reparses the stored body on each call to produce an ErrorDialogModel. Type records
 * which kind of event the object describes.
 */
package com.pelleren.libs.models.request;

import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpHeaders;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResponseModel {

    /**
     * Left null until setBuzzHeaders is called. Until then, the getter hands back a new empty
     * HttpHeaders on every call, so changes to that object are not kept.
     */
    private HttpHeaders buzzHeaders;
    private String token;
    private String url;
    private String tag;
    private int code;
    private HttpParams params;

    /**
     * The raw OkHttp response is set only by the five-argument constructor or by setResponse.
     */
    private Response response;
    private Headers headers;
    private String result;
    private ErrorDialogModel error;

    /**
     * Stays null when the no-arg constructor, the Type-first four-argument constructor or the
     * five-argument constructor is used.
     */
    private Type type;
    private Long uploadSize;
    private Long totalUploadSize;
    private Float progress;

    public ResponseModel() {
    }

    /**
     * Here type only decides the tag, "cache" for Cache, and is not stored, so getType returns
     * null for objects built this way.
     */
    public ResponseModel(Type type, int code, Headers headers, String result) {
        this.code = code;
        this.headers = headers;
        this.result = result;
        if (type == Type.Cache) this.tag = "cache";
    }

    public ResponseModel(String tag, int code, Headers headers, String result) {
        this.tag = tag;
        this.code = code;
        this.headers = headers;
        this.result = result;
        this.type = Type.Network;
    }

    /**
     * Unlike the other network constructors, this one leaves type null.
     */
    public ResponseModel(String tag, int code, Headers headers, String result, Response response) {
        this.tag = tag;
        this.code = code;
        this.headers = headers;
        this.result = result;
        this.response = response;
    }

    public ResponseModel(String tag, int code, String result) {
        this.tag = tag;
        this.code = code;
        this.result = result;
        this.type = Type.Network;
    }

    public ResponseModel(Type type, String tag, String result) {
        this.tag = tag;
        this.result = result;
        this.type = type;
    }

    /**
     * Progress updates leave code at 0 and result null, so getError on them yields an empty
     * ErrorDialogModel.
     */
    public ResponseModel(Long uploadSize, Long totalUploadSize, Float progress) {
        this.uploadSize = uploadSize;
        this.totalUploadSize = totalUploadSize;
        this.progress = progress;
        this.type = Type.Progress;
        this.tag = "progress";
    }

    public HttpHeaders getBuzzHeaders() {
        return this.buzzHeaders == null ? new HttpHeaders() : this.buzzHeaders;
    }

    public void setBuzzHeaders(HttpHeaders buzzHeaders) {
        this.buzzHeaders = buzzHeaders;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HttpParams getParams() {
        return params;
    }

    public void setParams(HttpParams params) {
        this.params = params;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getResult() {
        return ValidateUtils.value(result);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static ResponseModel parseResponse(String response) {
        return new Gson().fromJson(response, ResponseModel.class);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Rebuilds and overwrites error on each call. Body text such as {"a":1} yields a JSONObject
     * and is parsed by Gson. Text such as [1] or plain words yields a non-object and gives an
     * empty model. A body such as "{" makes the tokenizer throw, and a null result also gives an
     * empty model.
     */
    public ErrorDialogModel getError() {
        if (result != null) {
            try {
                Object json = new JSONTokener(result).nextValue();
                if (json instanceof JSONObject) {
                    error = new Gson().fromJson(result, ErrorDialogModel.class);
                } else {
                    error = new ErrorDialogModel();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                error = new ErrorDialogModel();
            }
        } else {
            error = new ErrorDialogModel();
        }
        return error;
    }

    public Long getUploadSize() {
        return uploadSize;
    }

    public Long getTotalUploadSize() {
        return totalUploadSize;
    }

    public Float getProgress() {
        return progress;
    }

    /**
     * NoConnection and None are never assigned inside this class, so only callers or setType
     * produce them.
     */
    public enum Type {
        Cache,
        Network,
        Progress,
        NoConnection,
        None
    }
}
