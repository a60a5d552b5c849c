/*
 * Collects ordered key/value parts, turning each key and value into a String through
 * ValidateUtils.value. addPart returns this for chaining and keeps duplicate keys.
 * getKeyValueModels returns the field's own list, not a copy.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.ValidateUtils;

import java.util.ArrayList;

public class HttpParams {
    ArrayList<PartValue> keyValueModels = new ArrayList<>();

    public HttpParams addPart(String key, Object value) {
        keyValueModels.add(new PartValue(ValidateUtils.value(key), ValidateUtils.value(value)));
        return this;
    }



    public ArrayList<PartValue> getKeyValueModels() {
        return keyValueModels;
    }

    public static class PartValue {
        String key;
        String value;

        public PartValue(String key, String value) {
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
