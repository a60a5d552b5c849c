/*
 * Requests the pay-code information for one wallet card and hands the outcome to a caller-supplied
 * listener. The constructor stores the activity, wallet token, base URL, card id, MAC address and
 * mode. execute builds the URL with UrlStampWalletBzbs.stamp.cardInfo, sends it through
 * HttpRequest.Builder with the token as header, and relays success unchanged.
 */
package com.pelleren.libs.req_wallet_stamp_bzbs;

import android.app.Activity;

import com.pelleren.libs.redeem.ErrorAction;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;

import okhttp3.Headers;

public class InfoCardWallet {
    private final Activity mActivity;
    private String tokenWallet;
    private final String urlWallet;
    private final String cardId;
    private final String macAddress;
    private final String mode;

    public InfoCardWallet(Activity activity, String tokenWallet, String urlWallet, String cardId, String macAddress, String mode) {
        this.mActivity = activity;
        this.tokenWallet = tokenWallet;
        this.urlWallet = urlWallet;
        this.cardId = cardId;
        this.macAddress = macAddress;
        this.mode = mode;
    }

    public void execute(final ResponseListener listener) {
        // With no activity, execute returns before building any request, and the listener is never
        // called, so the caller gets no callback at all.
        if (mActivity == null)
            return;
        // The four-argument cardInfo adds "&mode=" only when mode is non-empty, so an empty mode
        // asks for the plain paycode URL.
        String url = UrlStampWalletBzbs.stamp.cardInfo(urlWallet, cardId, macAddress, mode);
        Logg.i(url);
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.with(mActivity);
        builder.tokenHeader(tokenWallet);
        builder.load(url);
        builder.callback(new ResponseListener() {
            @Override
            public void successfully(String url, int statusCode, Headers headers, String body) {
                listener.successfully(url, statusCode, headers, body);
            }

            @Override
            public void failure(String url, int statusCode, Headers headers, String body) {
                // The superclass handler runs first and the keyboard is hidden next. The caller
                // then gets the raw response plus the result of ErrorAction.errorStatus as a fifth
                // argument.
                super.failure(url, statusCode, headers, body);
                ViewUtils.hideKeyboard(mActivity);
                listener.failure(url, statusCode, headers, body, ErrorAction.errorStatus(body, statusCode));
            }
        });
        builder.build();
    }
}
