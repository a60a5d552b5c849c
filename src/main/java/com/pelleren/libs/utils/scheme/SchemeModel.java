package com.pelleren.libs.utils.scheme;

/**
 * One query parameter read from a scheme or deep-link URL: its key and its value (null when the
 * URL lacks it).
 */
public class SchemeModel {
    private final String key;
    private final String value;

    public SchemeModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
