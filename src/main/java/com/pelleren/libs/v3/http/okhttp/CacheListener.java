package com.pelleren.libs.v3.http.okhttp;

/**
 * Receives the cached body of a cache-only request.
 */
public interface CacheListener {
    void cache(String tag, String result);
}
