/*
 * Abstract source of file parts, each with a key, a media type and a File. PartValue declares no
 * constructor or setters, so only code in this package can fill its fields.
 */
package com.pelleren.libs.v2.http.okhttp;

import java.io.File;
import java.util.ArrayList;

public abstract class HttpParamsFile {
    public abstract ArrayList<PartValue> getKeyValueModels();

    public static class PartValue {
        String key;
        String mediaType;
        File value;

        public String getMediaType() {
            return mediaType;
        }

        public String getKey() {
            return key;
        }

        public File getValue() {
            return value;
        }


    }
}
