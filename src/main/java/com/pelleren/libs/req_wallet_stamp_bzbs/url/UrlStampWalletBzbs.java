/*
 * Builds request URLs as plain strings for three backends, grouped as the static nested classes
 * bzbs, stamp and wallet and called as UrlStampWalletBzbs.stamp.cardInfo(...). Most methods append
 * a fixed path and query to the base URL they are given without adding a separator, so the base
 * must end in "/" for a well-formed path. No request is sent and no state is kept. The only
 * explicit encoding is Uri.encode on the search term in marketList. Any null concatenated
 * directly, rather than through ValidateUtils.value, becomes the text "null" in the URL.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs.url;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;

/**
 * URL builders of the three backends: bzbs (the main API), stamp and wallet.
 */
public class UrlStampWalletBzbs {

    public static class bzbs {
        public static String nfc(String serviceUrl) {
            return serviceUrl + "api/nfc";
        }

        /**
         * Module-scoped counterpart of forgotPassword: the same forget_password action under
         * modules/<moduleId>/profile/<userBZId> instead of api/profile/<id>.
         */
        public static String moduleForgotPassword(String bzbsUrl, String moduleId, String userBZId) {
            return bzbsUrl + "modules/"+moduleId+"/profile/"+userBZId+"/forget_password";
        }

        public static String forgotPassword(String bzbsUrl, String userBZid) {
            return bzbsUrl + "api/profile/"+userBZid+"/forget_password";
        }

        public static String changeMobileNumber(String bzbsUrl) {
            return bzbsUrl+"api/auth/change_authen";
        }


        public static String requestHelpCode(String bzbsUrl){
            return bzbsUrl+ "api/profile/me/help";
        }

        /**
         * The fixed tail "//views/index?id=&header=false" is appended right after the return_url
         * value, with nothing encoded, so it reaches the server as part of the whole query string.
         */
        public static String cart(String serviceUrl, String token,String return_url){
            return serviceUrl + "Cart.aspx?token=" + ValidateUtils.value(token) + "&return_url=" + ValidateUtils.value(return_url) + "//views/index?id=&header=false";
        }

        public static String marketDetailFull(String bzbsUrl, String campaignId) {
            return bzbsUrl + "api/redeem?campaignId=" + campaignId + "&type=list2&mode=all";
        }


        //by campaignId
        public static String marketDetailRelate(Context context, String bzbsUrl, String campaignId, String walletCardId,String redeemMedia) {
            String url;
            if (bzbsUrl.contains("modules")) {
                url = bzbsUrl + "campaign/detail?campaignId=" + campaignId + "&format=json&type=full&with_relate=true&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(context));
            } else {
                url = bzbsUrl + "api/campaign/" + campaignId + "?format=json&type=full&with_relate=true&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(context));
            }
            // Both values must be non-empty. If only one is set, neither walletcard nor
            // redeem_media is added.
            if(ValidateUtils.notEmptyOrNull(walletCardId) && ValidateUtils.notEmptyOrNull(redeemMedia)){
                url += "&walletcard="+walletCardId+"&redeem_media="+redeemMedia;
            }
            return url;
        }


        /**
         * Same as the three-argument overload below, except that locationAgencyId is always
         * appended; a null id ends up as "locationAgencyId=null".
         */
        public static String menuMarketList(Context context, String bzbsUrl, String config,String locatoinAgencyId) {
            return bzbsUrl + "api/campaigncat/menu?config=" + ValidateUtils.value(config) + "&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(context)) + "&locationAgencyId=" + locatoinAgencyId;
        }
        public static String menuMarketList(Context context, String bzbsUrl, String config) {
            return bzbsUrl + "api/campaigncat/menu?config=" + ValidateUtils.value(config) + "&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(context));
        }
        public static String menuMarketListWithCampaign(Context context, String bzbsUrl, String config) {
            return bzbsUrl + "api/campaigncat/menu_campaigns?config=" + ValidateUtils.value(config) + "&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(context));
        }

        /*****************************
         * Notification Zone
         *****************************/
        public static String notification(String bzbsUrl) {
            return bzbsUrl + "api/noti?format=json&sortby=createdate_desc";
        }

        public static String readNotification(String bzbsUrl, String idsRead) {
            // idsRead is inserted as given, so the caller must already have joined the ids in the
            // form the server expects.
            return bzbsUrl + "api/noti/read?ids=" + idsRead + "&format=json";
        }

        public static String topupConfig(String serviceUrl, String TOPUP_CONFIG) {
            return serviceUrl + "api/config/" + TOPUP_CONFIG;
        }

        public static String blobConfig(String serviceUrl, String FILE_NAME) {
            return serviceUrl + "config/" + FILE_NAME;
        }

        public static String marketList(Context context, String address, String cat, String config, String skip, String q, String startDate, String top) {
            // Same "modules" switch as marketDetailRelate: module bases get "campaign" and other
            // bases get "api/campaign". The parameter address is reused as the accumulating
            // result.
            if (address.contains("modules")) {
                address += "campaign";
            } else {
                address += "api/campaign";
            }
            // Query order is byConfig, config and skip, then cat, q, startdate and top, then
            // device_locale last. Example: config "c", skip "0", cat "", q null, startDate "" and
            // top "" give "...campaign?byConfig=true&config=c&skip=0&q=&device_locale=...".
            address += "?byConfig=true&config=" + config + "&skip=" + ValidateUtils.value(skip);
            if (!ValidateUtils.value(cat).equals("")) {
                address += "&cat=" + ValidateUtils.value(cat);
            }
            // Unlike cat, startdate and top, the q parameter is always present; a null search term
            // still sends an empty "&q=".
            if (q == null) {
                address += "&q=";
            } else {
                // q is percent-encoded, spaces as %20, so reserved characters stay part of the
                // search term.
                address += "&q=" + Uri.encode(q);
            }
            if (!ValidateUtils.value(startDate).equals("")) {
                address += "&startdate=" + ValidateUtils.value(startDate);
            }
            if (!ValidateUtils.value(top).equals("")) {
                address += "&top=" + ValidateUtils.value(top);
            }
            address += "&device_locale=" + LanguageUtils.getLanguage(LanguageUtils.getLanguage(context));
            return address;
        }

        public static String like(String bzbsUrl, String campaignId) {
            return bzbsUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "/likes";
        }

        public static String shared(String bzbsUrl, String postId, String myPostId) {
            // The two ids are joined with an underscore into one post_id, e.g. postId "12" and
            // myPostId "34" give "post_id=12_34".
            return bzbsUrl + "api/facebook/share?post_id=" + ValidateUtils.value(postId) + "_" + ValidateUtils.value(myPostId);
        }

        public static String myPoints(String bzbsUrl) {
            return bzbsUrl + "api/profile/me/updated_points";
        }

        public static String myCountCart(String bzbsUrl) {
            return bzbsUrl + "api/cart/count";
        }

        public static String addCart(String bzbsUrl, String campaignId) {
            return bzbsUrl + "api/cart/" + campaignId + "/add";
        }

        public static String review(String bzbsUrl, String campaignId, String lastRowKey) {
            return bzbsUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "/buzz?format=json&lastRowKey=" + ValidateUtils.value(lastRowKey);
        }

        public static String replyByUserNotification(String bzbsUrl, String buzzID) {
            return bzbsUrl + "api/buzz/" + ValidateUtils.value(buzzID) + "?format=json";
        }

        public static String replyByUserNotificationModule(String bzbsUrl, String moduleId,String rowKey) {
            return bzbsUrl + "modules/" + moduleId + "/buzz?format=json&rowkey="+rowKey;
        }

        public static String reply(String bzbsUrl, String buzzId, String lastRowKey) {
            // Logs exactly the string that the next line returns, so both lines must stay in step
            // if the URL changes.
            Logg.i(bzbsUrl + "api/buzz/" + ValidateUtils.value(buzzId) + "/comments?format=json&lastRowKey=" + ValidateUtils.value(lastRowKey));
            return bzbsUrl + "api/buzz/" + ValidateUtils.value(buzzId) + "/comments?format=json&lastRowKey=" + ValidateUtils.value(lastRowKey);
        }

        public static String replyModule(String bzbsUrl, String moduleId,String rowKey) {
            return bzbsUrl + "modules/" + moduleId + "/buzz/comments?format=json&rowkey="+ValidateUtils.value(rowKey);
        }

        public static String requestHelp(String bzbsUrl, String rowKey, String lastRowKey, String campaignId) {
            // campaignId is always appended here, unlike requestHelpModule, which adds it only
            // when non-empty. The "f-" prefix goes in front of rowKey in the path.
            return bzbsUrl + "api/buzz/f-" + ValidateUtils.value(rowKey) + "/list?format=json&lastRowKey=" + ValidateUtils.value(lastRowKey)+"&campaignId="+campaignId;
        }

        public static String requestHelpModule(String bzbsUrl, String moduleId, String lastRowKey, String campaignId) {
            String url = bzbsUrl + "modules/" + moduleId + "/buzz/list?format=json&lastRowKey=" + ValidateUtils.value(lastRowKey);
            if(ValidateUtils.notEmptyOrNull(campaignId)){
                url+="&campaignId="+campaignId;
            }
            return url;
        }

        public static String postRequestHelp(String bzbsUrl, String rowKey) {
            return bzbsUrl + "api/buzz/f-" + rowKey + "/buzz";
        }

        public static String postRequestHelpModule(String bzbsUrl, String moduleId) {
            return bzbsUrl + "modules/" + moduleId + "/buzz/buzz";
        }

        public static String post(String bzbsUrl, String campaignId) {
            return bzbsUrl + "api/campaign/" + campaignId + "/buzz";
        }

        public static String postReply(String bzbsUrl, String buzzId) {
            return bzbsUrl + "api/buzz/" + buzzId + "/comments";
        }

        public static String postReplyModule(String bzbsUrl, String moduleId) {
            return bzbsUrl + "modules/" + moduleId + "/buzz/comments";
        }

        public static String likeComment(String bzbsUrl, String commentId, boolean isLike) {
            String url =  bzbsUrl + "api/buzz/" + commentId + "/likes";
            // Unliking uses the same likes endpoint with "?method=delete", so a true isLike
            // returns the bare URL.
            if(!isLike){
                url += "?method=delete";
            }
            return url;
        }

        public static String redeem(String bzbsUrl, String campaignId) {
            return bzbsUrl + "api/campaign/" + campaignId + "/redeem";
        }

        public static String updateShippingAddress(String bzbsUrl) {
            return bzbsUrl + "api/profile/me/shipping/";
        }

        public static String zipcode(String bzbsUrl, String zipCode) {
            return bzbsUrl + "api/main/postcode?zip_code=" + zipCode;
        }

        public static String purchase(String bzbsUrl, String config, String skip) {
            return bzbsUrl + "api/redeem?config=" + ValidateUtils.value(config) + "&byConfig=true&skip=" + ValidateUtils.value(skip);
        }

        public static String purchaseUsed(String bzbsUrl, String redeemId) {
            return bzbsUrl + "api/redeem/" + ValidateUtils.value(redeemId) + "/use?header=false";
        }

        public static String purchaseGetAppInstall(String bzbsUrl) {
            return bzbsUrl + "api/redeem?mode=uninstall&format=json&type=list2";
        }

        public static String purchaseVerify(String bzbsUrl, String code) {
            return bzbsUrl + "api/campaign/" + ValidateUtils.value(code) + "/verify?type=manual";
        }

        public static String purchaseVerifyAuto(String bzbsUrl) {
            return bzbsUrl + "api/main/log_verify";
        }

        public static String getImageById(String bzbsUrl, String userBZId) {
            // The current time in milliseconds is a path segment, so each call returns a different
            // URL for the same user picture.
            return bzbsUrl + "api/profile/" + ValidateUtils.value(userBZId) + "/picture/" + System.currentTimeMillis() + "?type=large";
        }

        /**
         * Ignores every configured base URL and always points at the Facebook Graph picture of
         * fbId.
         */
        public static String getImageFacebook(String fbId) {
            return "https://graph.facebook.com/" + fbId + "/picture?type=large";
        }

        public static String getOtp(String bzbsUrl) {
            return bzbsUrl + "auth/otp";
        }

        public static String authOTP(String bzbsUrl) {
            return bzbsUrl + "api/auth/bzbs_authen";
        }

        public static String profile(String bzbsUrl) {
            return bzbsUrl + "api/profile/me";
        }

        public static String profileModule(String bzbsUrl, String moduleId) {
            return bzbsUrl + "modules/" + moduleId + "/profile";
        }

        public static String place(String serviceUrl, String AgencyId_myService, String currentLocation, String distance) {
            return serviceUrl + "api/place?agencyId=" + ValidateUtils.value(AgencyId_myService) + "&require_campaign=false&mode=nearby&center=" + ValidateUtils.value(currentLocation) + "&distance=" + distance;
        }

        public static String fullImage(String bzbsUrl, String urlImage, String campaignId) {
            if (ValidateUtils.notEmpty(ValidateUtils.value(urlImage))) {
                return ValidateUtils.value(urlImage).replace("?", "-large?");
            } else {
                return bzbsUrl + "api/campaign/" + ValidateUtils.value(campaignId) + "/picture?type=large";
            }
        }

        public static String imageBadge(String serviceUrl, @NonNull String badgeId,boolean disable) {
            String query = "";
            // The flag adds "&disable=true" after the fixed "?type=large", so it always joins an
            // existing query string.
            if(disable) query = "&disable=true";
            return serviceUrl + "api/badge/" + ValidateUtils.value(badgeId) + "/picture?type=large"+query;
        }


        public static String resumeNoToken(String serviceUrl, String version) {
            return serviceUrl + "api/auth/version?client_version=" + version;
        }
        public static String deviceResume(String serviceUrl) {
            return serviceUrl + "api/auth/device_resume";
        }

        public static String dashboardCustom(String serviceUrl,String config,String locale){
            // Four outcomes: module bases use "dashboard/<config>" and others use
            // "api/dashboard/<config>", each with "?locale=" only when locale is non-empty.
            if(serviceUrl.contains("modules")){
                if (ValidateUtils.notNullOrEmpty(locale))
                    return serviceUrl+"dashboard/"+config+"?locale="+locale;
                else
                    return serviceUrl+"dashboard/"+config;
            }else {
                if (ValidateUtils.notNullOrEmpty(locale))
                    return serviceUrl+"api/dashboard/"+config+"?locale="+locale;
                else
                    return serviceUrl+"api/dashboard/"+config;
            }
        }
    }

    /**
     * Builds URLs for the stamp and wallet-paycode endpoints; walletUrl is the base, in the same
     * form as the other groups.
     */
    public static class stamp {
        public static String listStamp(String walletUrl) {
            return walletUrl + "api/stamp";
        }

        public static String stampProfile(String walletUrl, String stampId, String cardId) {
            return walletUrl + "stamp/" + stampId + "/profile?cardId=" + cardId;
        }

        public static String createCard(String walletUrl) {
            return walletUrl + "stamp/create";
        }

        /**
         * Never adds a mode parameter. The four-argument overload below builds the same URL and
         * appends mode when it is non-empty.
         */
        public static String cardInfo(String walletUrl, String cardId, String macAddress) {
            return walletUrl + "wallet/paycode?cardId=" + cardId + "&mac_address=" + macAddress;
        }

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

    public static class wallet {

        public static String verifyAuthenCard(String walletUrl) {
            return walletUrl + "membercard/verify_authen";
        }

        public static String getMemberCard(String walletUrl, String MODE, String CARD_TYPE, String ISSUER, String TOKEN) {
            // The base URL becomes part of the format string. The positional specifiers fill mode,
            // cardtype, issuer and token in that order, and TOKEN skips ValidateUtils.value, so a
            // null token is formatted as "null".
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
            // cardId is appended as the only query value, so a null id is sent as "cardId=null".
            return walletUrl + "wallet/balance?cardId=" + cardId;
        }

    }
}
