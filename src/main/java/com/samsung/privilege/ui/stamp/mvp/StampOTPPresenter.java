/*
 * Checks a mobile number and requests a one-time password, confirms the entered code, and renews a
 * stamp card, each as a POST built with HttpRequest.Builder. Replies reach the screen through two
 * view callbacks. initView must be called before requestOTP or confirmOTP, and initViewRenew
 * before renewStamp, because the callbacks and checks use those fields without null checks.
 * confirmOTP expects the ResOTPModel from a successful requestOTP, since it sends that reply's
 * refcode back with the code. Every call replaces the stored request, so destroy can only
 * disconnect the latest one.
 */
package com.samsung.privilege.ui.stamp.mvp;

import android.content.Context;

import com.pelleren.libs.models.otp.ConfirmOTPModel;
import com.pelleren.libs.models.otp.ResOTPModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.http.okhttp.HttpParams;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.google.gson.Gson;

import okhttp3.Headers;

public class StampOTPPresenter {

    /**
     * Context passed to every request builder in this presenter.
     */
    private Context mContext;
    /**
     * Most recently built request, overwritten by each of the three request methods; destroy
     * disconnects whatever is held here.
     */
    private HttpRequest request;
    /**
     * Receives the OTP validation alerts and the outcomes of the request and confirm calls;
     * assigned by initView.
     */
    private StampMVP.ViewOTP view;
    /**
     * Receives renewal outcomes; assigned by initViewRenew.
     */
    private StampMVP.ViewRenew viewRenew;

    public StampOTPPresenter(Context context) {
        mContext = context;
    }

    /**
     * Checks the number in a fixed order and stops at the first failure: empty, then length other
     * than 10, then ValidateUtils.validatePhone. For example, the 9-digit "081234567" triggers
     * only alertFormatMobileNumber. mobileNumber must not be null, since equals is called on it.
     * No request is built unless all three checks pass.
     */
    public void requestOTP(String version, String appId, String token, final String mobileNumber) {

        if (mobileNumber.equals("")) {
            view.alertMobileEmpty();

        } else if (mobileNumber.length() != 10) {
            view.alertFormatMobileNumber();

        } else if (!ValidateUtils.validatePhone(mobileNumber)) {
            view.alertInvalidMobileNumber();

        } else {
            String url = UrlStampWalletBzbs.bzbs.getOtp(version);

            HttpParams params = new HttpParams();

            params.addPart("contact_number", ValidateUtils.value(mobileNumber));
            params.addPart("app_id", ValidateUtils.value(appId));
            params.addPart("uuid", ValidateUtils.value(token));

            HttpRequest.Builder builder = new HttpRequest.Builder();

            builder.with(mContext);
            builder.load(url);
            builder.params(params);
            builder.method(HttpRequest.HttpMethod.POST);

            // The reply is parsed into ResOTPModel and handed to the view together with the number
            // that was sent. Any exception in parsing or in the view callback is only logged, so
            // the view gets no call in that case.
            builder.callback(new ResponseListener() {

                @Override
                public void successfully(String tag, int httpCode, Headers headers, String response) {

                    try {
                        Gson gson = new Gson();

                        ResOTPModel model = gson.fromJson(response, ResOTPModel.class);

                        view.successOTP(model, mobileNumber);

                    } catch (Exception e) {
                        Logg.e("ResOTPModel Exception:= " + e);

                    }
                }

                @Override
                public void failure(String tag, int httpCode, Headers headers, String response) {
                    // The base listener's failure handling runs before the view is told.
                    super.failure(tag, httpCode, headers, response);
                    view.showFailureOTP(tag, httpCode, headers, response);
                }
            });

            request = builder.build();
        }
    }

    /**
     * Does nothing at all when resOTPModel is null. Otherwise the code must be exactly 6
     * characters, so "12345" gives alertFormatOTP and no request. The number and code are sent as
     * given, the refcode comes from the earlier OTP reply, and the token goes in a header rather
     * than in the form parts.
     */
    public void confirmOTP(String version, ResOTPModel resOTPModel, String otp, String mobileNumber, String token) {
        if (resOTPModel != null) {
            if (otp.length() != 6) {
                view.alertFormatOTP();

            } else {
                String url = UrlStampWalletBzbs.bzbs.authOTP(version);

                HttpParams params = new HttpParams();

                params.addPart("contact_number", mobileNumber);
                params.addPart("otp", otp);
                params.addPart("refcode", ValidateUtils.value(resOTPModel.getRefcode()));

                HttpRequest.Builder builder = new HttpRequest.Builder();

                builder.with(mContext);
                builder.load(url);
                builder.params(params);
                builder.tokenHeader(token);
                builder.method(HttpRequest.HttpMethod.POST);

                builder.callback(new ResponseListener() {

                    @Override
                    public void successfully(String tag, int httpCode, Headers headers, String response) {

                        try {
                            Gson gson = new Gson();

                            ConfirmOTPModel model = gson.fromJson(response, ConfirmOTPModel.class);
                            // Gson returns null for an empty body; both branches still call
                            // successConfirmOTP, passing null in that case.
                            if (model != null) {
                                view.successConfirmOTP(model);
                            } else {
                                view.successConfirmOTP(null);
                            }

                        } catch (Exception e) {
                            Logg.e("ConfirmOTPModel Exception:= " + e);

                        }
                    }

                    @Override
                    public void failure(String tag, int httpCode, Headers headers, String response) {
                        super.failure(tag, httpCode, headers, response);
                        view.showFailureConfirmOTP(tag, httpCode, headers, response);
                    }
                });

                request = builder.build();
            }
        }
    }

    /**
     * Builds the renewal request with the constructor form of the builder, then adds the card id
     * part and the token header before build. Inputs are not checked here, and a successful reply
     * reaches viewRenew unparsed.
     */
    public void renewStamp(String version, String bzbsId, String stampId, String token) {

        HttpRequest.Builder builder = new HttpRequest.Builder(mContext, UrlStampWalletBzbs.stamp.renew(version, bzbsId),
                HttpRequest.HttpMethod.POST, new ResponseListener() {

            @Override
            public void successfully(String tag, int httpCode, Headers headers, String response) {
                viewRenew.successRenew(tag, httpCode, headers, response);
            }

            @Override
            public void failure(String tag, int httpCode, Headers headers, String response) {
                super.failure(tag, httpCode, headers, response);
                viewRenew.failureRenew(tag, httpCode, headers, response);
            }
        });

        HttpParams params = new HttpParams();
        params.addPart("cardId", stampId);

        builder.params(params);
        builder.tokenHeader(token);

        request = builder.build();
    }

    /**
     * Only the request held in the request field is disconnected; requests replaced by a later
     * call are not reached.
     */
    public void destroy() {
        if (request != null) {
            request.disconnect();
        }
    }

    public void initView(StampMVP.ViewOTP view) {
        this.view = view;
    }

    public void initViewRenew(StampMVP.ViewRenew view) {
        this.viewRenew = view;
    }

}
