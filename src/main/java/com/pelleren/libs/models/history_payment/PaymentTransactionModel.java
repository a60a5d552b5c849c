/*
 * Parses a card's history answer with Gson into History entries, each holding one transaction's
 * type, topup details, merchant and branch names, image, amount, time and refund flag.
 */
package com.pelleren.libs.models.history_payment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A card's transaction history (GET card/{cardId}/history): an array of History entries.
 */
public class PaymentTransactionModel {

    public static ArrayList<History> parsePaymentTransactionModels(String json) {
        // The TypeToken keeps the element type, so Gson builds History objects; parsing with
        // ArrayList.class alone would fill the list with maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<History>>() {
        }.getType());
    }

    /**
     * type is "topup", "refund" or a payment; timestamp is in seconds.
     */
    public static class History {
        /**
         * A plain String, so values other than those listed still parse.
         */
        private String type;
        private String topup_type;
        private String topup_method;
        private String issuerName;
        private String merchantName;
        private String branchName;
        private String imageUrl;
        /**
         * Stays 0 when the key is absent.
         */
        private double amount;
        private long timestamp;
        /**
         * False when the key is absent, since Gson leaves the field's default.
         */
        private boolean disable_refund;

        public String getType() {
            return type;
        }

        public String getTopup_type() {
            return topup_type;
        }

        public String getTopup_method() {
            return topup_method;
        }

        public String getIssuerName() {
            return issuerName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public double getAmount() {
            return amount;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean isDisable_refund() {
            return disable_refund;
        }
    }
}
