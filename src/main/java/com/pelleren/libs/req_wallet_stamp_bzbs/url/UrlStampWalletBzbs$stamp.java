package com.pelleren.libs.req_wallet_stamp_bzbs.url;

import com.pelleren.libs.utils.ValidateUtils;

public class UrlStampWalletBzbs$stamp {
    public static String listStamp(String walletUrl) {
        return walletUrl + "api/stamp";
    }

    public static String stampProfile(String walletUrl, String stampId, String cardId) {
        // stampId goes in the path and cardId in the query. Neither is passed through
        // ValidateUtils.value.
        return walletUrl + "stamp/" + stampId + "/profile?cardId=" + cardId;
    }

    public static String createCard(String walletUrl) {
        return walletUrl + "stamp/create";
    }

    public static String cardInfo(String walletUrl, String cardId, String macAddress) {
        return walletUrl + "wallet/paycode?cardId=" + cardId + "&mac_address=" + macAddress;
    }

    /**
     * When mode is null or empty, the result equals the three-argument overload.
     */
    public static String cardInfo(String walletUrl, String cardId, String macAddress,String mode) {
        String url = walletUrl + "wallet/paycode?cardId=" + cardId + "&mac_address=" + macAddress;
        if(ValidateUtils.notEmptyOrNull(mode)){
            url += "&mode="+mode;
        }
        return url;
    }

    public static String statusCardInfo(String walletUrl, String code) {
        return walletUrl + "wallet/pay_status?code=" + code;
    }

    public static String renew(String walletUrl, String stampId) {
        return walletUrl + "stamp/" + stampId + "/renew";
    }
}
