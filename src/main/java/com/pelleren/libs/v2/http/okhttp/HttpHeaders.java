/*
 * Collects header pairs in insertion order, passing each key and value through ValidateUtils.value
 * before storing them. A repeated key is kept as a separate entry rather than replacing the
 * earlier one.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.ValidateUtils;

import java.util.ArrayList;

/**
 * Ordered list of request headers, sent in the order they were added.
 */
public class HttpHeaders {
    ArrayList<HeaderValue> keyValueModels = new ArrayList<>();

    /**
     * Returns this so that calls chain, e.g. new HttpHeaders().addPart("A", "1").addPart("B",
     * "2").
     */
    public HttpHeaders addPart(String key, String value) {
        keyValueModels.add(new HeaderValue(ValidateUtils.value(key), ValidateUtils.value(value)));
        return this;
    }

    /**
     * Returns the live list, not a copy; HttpRequest iterates it to add each header.
     */
    public ArrayList<HeaderValue> getKeyValueModels() {
        return keyValueModels;
    }

    public static class HeaderValue {
        String key;
        String value;

        public HeaderValue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
