package com.pelleren.libs.v2.http.okhttp;

/**
 * Shared by the HTTP clients: the cache key of a request (null means its url) and the kinds of
 * loading dialog a request may show.
 */
public abstract class BaseRequest {
    protected String cacheName;

    /**
     * NONE shows nothing; DEFAULT_DIALOG_LOADING the library's progress dialog; DARK_MODEL_DIALOG
     * a platform ProgressDialog; CUSTOM_DIALOG the dialog handed to the builder.
     */
    public enum DialogType {
        NONE,
        DEFAULT_DIALOG_LOADING,
        DARK_MODEL_DIALOG,
        CUSTOM_DIALOG
    }
}
