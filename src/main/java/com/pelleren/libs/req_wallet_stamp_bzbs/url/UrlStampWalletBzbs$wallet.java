package com.pelleren.libs.req_wallet_stamp_bzbs.url;

import com.pelleren.libs.utils.ValidateUtils;

public class UrlStampWalletBzbs$wallet {

    public static String verifyAuthenCard(String walletUrl) {
        return walletUrl + "membercard/verify_authen";
    }

    public static String getMemberCard(String walletUrl, String MODE, String CARD_TYPE, String ISSUER, String TOKEN) {
        // walletUrl becomes part of the format string, so any '%' in it is read as a format
        // specifier. Arguments map in order to MODE, CARD_TYPE, ISSUER and TOKEN. A null TOKEN is
        // formatted as "null".
        return String.format(walletUrl + "api/card?mode=%1$s&cardtype=%2$s&issuer=%3$s&token=%4$s", ValidateUtils.value(MODE), ValidateUtils.value(CARD_TYPE), ValidateUtils.value(ISSUER), TOKEN);
    }

    public static String createCard(String walletUrl) {
        return walletUrl + "wallet/create";
    }

    public static String cardTransactionHistory(String walletUrl, String cardId) {
        return walletUrl + "card/" + cardId;
    }

    public static String topupMyWallet(String walletUrl) {
        return walletUrl + "wallet/topup";
    }

    public static String walletBalance(String walletUrl, String cardId) {
        return walletUrl + "wallet/balance?cardId=" + cardId;
    }

}
