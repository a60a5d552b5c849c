/*
 * Gson target for a backend error body; error stays null when the body lacks that key.
 */
package com.pelleren.libs.models.error;

/**
 * A backend error body: {"error":{"id":"1905","code":409,"message":"..."}}.
 */
public class ErrorDialogModel {
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        private String id;
        /**
         * A String: Gson reads a numeric code such as 409 as the text "409".
         */
        private String code;
        private String message;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
