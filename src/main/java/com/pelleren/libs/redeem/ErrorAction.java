/*
 * Turns an error response into either a user-facing message (build) or an ErrorStatus
 * (errorStatus). Both paths first check whether the body is a JSON object. If it is, Gson reads it
 * into ErrorDialogModel and its nested error decides the outcome; otherwise the separate int code
 * chooses from a fixed table. build reads string resources through the Activity it is given, while
 * errorStatus needs no Android context. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.pelleren.libs.redeem;

import android.app.Activity;

import com.pelleren.libs.models.error.ErrorDialogModel;
import com.pelleren.libs.utils.Res;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;

public class ErrorAction {

    /**
     * Classifications returned by errorStatus. NONE is the result whenever nothing matches,
     * including a JSON object whose error part is null.
     */
    public enum ErrorStatus {
        NONE, AUTHENTICATED, TOKEN_EXPIRE,
        OTP_NOT_MATCH, OTP_INVALID, WALLET_CARD_REQUIRE, EWALLET_NOT_FOUND, CONTACT_NO_MATCH
    }

    /**
     * Passes code 0, which matches no case in the fallback table, so a body that is not a JSON
     * object always yields the error_forget_404_conflict text.
     */
    public static String build(Activity activity, String body) {
        return ErrorAction.build(activity, body, 0);
    }

    /**
     * code is consulted only when body is not a JSON object; for a JSON object body it is ignored
     * entirely.
     */
    public static String build(Activity activity, String body, int code) {
        return execute(activity, body, code);
    }

    /**
     * Returns an empty string when the body is a JSON object but Gson yields null or its error
     * part is null, because result starts as "" and neither branch assigns it. JSON arrays and
     * invalid JSON go to the int-code table instead.
     */
    @SuppressWarnings("ConstantConditions")
    private static String execute(Activity activity, String body, int code) {
        String result = "";
        if(ValidateUtils.isJSONValid(body) == ValidateUtils.JSON_TYPE.Object) {
            ErrorDialogModel errorDialogModel = new Gson().fromJson(body, ErrorDialogModel.class);

            if (errorDialogModel != null && ValidateUtils.notNull(errorDialogModel.getError())) {
                // Keyed on the error's code string. Only 409 and 401 look further, at the error id
                // and the message respectively. Any code other than 400, 403, 404, 409 and 401
                // shows the server's message text as it stands.
                switch (ValidateUtils.autoValue(errorDialogModel.getError().getCode())) {
                    case "400":
                        result = activity.getString(R.string.error_redeem_400);
                        break;
                    case "403":
                        result = activity.getString(R.string.error_profile_update_403);
                        break;
                    case "404":
                        result = activity.getString(R.string.error_profile_update_404);
                        break;
                    case "409":
                        // For 409 the error id chooses the text; for example, code "409" with id
                        // "2091" gives error_incorrect_otp. Ids 1201 and 2099 both map to
                        // error_auth_wallet_stamp_1201.
                        switch (ValidateUtils.autoValue(errorDialogModel.getError().getId())) {
                            case "1":
                                result = activity.getString(R.string.error_redeem_409_1);
                                break;

                            case "2":
                                result = activity.getString(R.string.error_redeem_409_2);
                                break;

                            case "3":
                                result = activity.getString(R.string.error_redeem_409_3);
                                break;

                            case "1406":
                                result = activity.getString(R.string.error_redeem_409_1406);
                                break;

                            case "1409":
                                result = activity.getString(R.string.error_redeem_409_1409);
                                break;

                            case "1410":
                                result = activity.getString(R.string.error_redeem_409_1410);
                                break;

                            case "1416":
                                // The message is lowercased before comparing, so "Expired",
                                // "EXPIRED" and "expired" all choose the version-expired text. Any
                                // other message under id 1416 gets the general 1416 text.
                                if(ValidateUtils.autoValue(errorDialogModel.getError().getMessage()).toLowerCase().equals("expired")) { // Version Expired
                                    result = activity.getString(R.string.error_redeem_409_1416_versionexpired);
                                } else {
                                    result = activity.getString(R.string.error_redeem_409_1416);
                                }
                                break;

                            case "1417":
                                result = activity.getString(R.string.error_redeem_409_1417);
                                break;

                            case "1422":
                                result = activity.getString(R.string.error_redeem_409_1422);
                                break;

                            case "1423":
                                result = activity.getString(R.string.error_profile_update_409_1423);
                                break;

                            case "1424":
                                result = activity.getString(R.string.error_redeem_409_1424);
                                break;

                            case "1905":
                                result = activity.getString(R.string.error_redeem_409_1905);
                                break;

                            case "2076":
                                result = activity.getString(R.string.error_redeem_409_2076);
                                break;

                            case "2078":
                                result = activity.getString(R.string.error_redeem_409_2078);
                                break;

                            case "2089":
                                result = activity.getString(R.string.error_auth_register_409_2089);
                                break;

                            case "2090":
                                result = activity.getString(R.string.error_redeem_409_2090);
                                break;

                            case "2091":
                                result = activity.getString(R.string.error_incorrect_otp);
                                break;

                            case "2092":
                                result = activity.getString(R.string.alert_otp_server_format);
                                break;

                            case "2093":
                                result = activity.getString(R.string.error_redeem_409_2093);
                                break;

                            case "2099":
                                result = activity.getString(R.string.error_auth_wallet_stamp_1201);
                                break;

                            case "2100":
                                result = activity.getString(R.string.error_not_found_ewallet_2100);
                                break;

                            case "2118":
                                result = activity.getString(R.string.error_redeem_409_2118);
                                break;

                            case "4004":
                                result = activity.getString(R.string.error_action_code_4004);
                                break;

                            case "4025":
                                result = activity.getString(R.string.error_redeem_409_4025);
                                break;

                            case "10000":
                                result = activity.getString(R.string.error_action_code_10000);
                                break;

                            case "100000":
                                result = activity.getString(R.string.error_auth_login_409_100000);
                                break;

                            case "1201":
                                result = activity.getString(R.string.error_auth_wallet_stamp_1201);
                                break;

                            case "1202":
                                result = activity.getString(R.string.error_redeem_409_1202);
                                break;

                            // An unlisted 409 id falls back to the server's own message text.
                            default:
                                result = ValidateUtils.value(errorDialogModel.getError().getMessage());
                        }
                        break;

                    case "401":
                        // The message is lowercased before matching, so every case label must be
                        // lowercase to match at all. "InvalidUsernameOrPassword" and "Invalid
                        // Username or Password" both reach the same invalid-credentials text.
                        switch (ValidateUtils.autoValue(errorDialogModel.getError().getMessage()).toLowerCase()) {
                            case "invalidusernameorpassword":
                            case "invalid username or password":
                                result = activity.getString(R.string.error_auth_login_401_invalidusernameorpassword);
                                break;

                            case "this username has already been taken.":
                                result = activity.getString(R.string.error_auth_login_401_duplicate_email);
                                break;

                            case "usernotfound":
                                result = activity.getString(R.string.error_auth_login_401_usernotfound);
                                break;

                            case "unauthorized":
                                result = activity.getString(R.string.error_auth_login_401_unauthorized);
                                break;

                            // Compares against a fixed Thai-language message, which lowercasing
                            // leaves unchanged.
                            case "กรุณาเข้าสู่ระบบก่อนใช้งานฟังก์ชั่น":
                                result = activity.getString(R.string.alert_current_password_incorrect);
                                break;

                            default:
                                result = ValidateUtils.autoValue(errorDialogModel.getError().getMessage());
                        }
                        break;
                    default:
                        result = ValidateUtils.autoValue(errorDialogModel.getError().getMessage());
                }
            }
        } else {
            // Used for any body that is not a JSON object. This table is smaller than the JSON
            // path: codes such as 403, 409, 1416 or 2091 have no case here and reach the default.
            // Numbers like 1, 2, 3 and 1406 match here as bare codes, whereas the JSON path
            // matches them as ids under 409.
            switch (code) {
                case 1:
                    result = activity.getString(R.string.error_redeem_409_1);
                    break;

                case 2:
                    result = activity.getString(R.string.error_redeem_409_2);
                    break;

                case 3:
                    result = activity.getString(R.string.error_redeem_409_3);
                    break;

                case 400:
                    result = activity.getString(R.string.error_redeem_400);
                    break;

                case 404:
                    result = activity.getString(R.string.error_profile_update_404);
                    break;

                case 1406:
                    result = activity.getString(R.string.error_redeem_409_1406);
                    break;

                case 1409:
                    result = activity.getString(R.string.error_redeem_409_1409);
                    break;

                case 1410:
                    result = activity.getString(R.string.error_redeem_409_1410);
                    break;

                case 1417:
                    result = activity.getString(R.string.error_redeem_409_1417);
                    break;

                case 1422:
                    result = activity.getString(R.string.error_redeem_409_1422);
                    break;

                case 1423:
                    result = activity.getString(R.string.error_profile_update_409_1423);
                    break;

                case 1424:
                    result = activity.getString(R.string.error_redeem_409_1424);
                    break;

                case 1905:
                    result = activity.getString(R.string.error_redeem_409_1905);
                    break;

                case 2076:
                    result = activity.getString(R.string.error_redeem_409_2076);
                    break;

                case 2078:
                    result = activity.getString(R.string.error_redeem_409_2078);
                    break;

                case 2093:
                    result = activity.getString(R.string.error_redeem_409_2093);
                    break;

                case 2118:
                    result = activity.getString(R.string.error_redeem_409_2118);
                    break;

                case 4025:
                    result = activity.getString(R.string.error_redeem_409_4025);
                    break;

                default:
                    // Every unmatched code ends here, including the 0 passed by the two-argument
                    // build. This default reads its text through Res.getString rather than
                    // activity.getString.
                    result = Res.getString(activity, R.string.error_forget_404_conflict);
            }
        }
        return result;
    }

    /**
     * Unlike execute, the JSON path here switches on the error id, not its code. So an id of "409"
     * counts as OTP_NOT_MATCH just as "2092" does, and id "1905" gives TOKEN_EXPIRE. A JSON object
     * whose error part is null leaves NONE.
     */
    public static ErrorStatus errorStatus(String body, int code) {
        ErrorStatus result = ErrorStatus.NONE;
        if(ValidateUtils.isJSONValid(body) == ValidateUtils.JSON_TYPE.Object) {
            ErrorDialogModel errorDialogModel = new Gson().fromJson(body, ErrorDialogModel.class);

            if (errorDialogModel != null && ValidateUtils.notNull(errorDialogModel.getError())) {
                switch (ValidateUtils.value(errorDialogModel.getError().getId())) {
                    case "409":
                        result = ErrorStatus.OTP_NOT_MATCH;
                        break;

                    case "1201":
                        result = ErrorStatus.AUTHENTICATED;
                        break;

                    case "1905":
                        result = ErrorStatus.TOKEN_EXPIRE;
                        break;

                    case "2078":
                        result = ErrorStatus.CONTACT_NO_MATCH;
                        break;

                    case "2091":
                        result = ErrorStatus.OTP_INVALID;
                        break;

                    case "2092":
                        result = ErrorStatus.OTP_NOT_MATCH;
                        break;

                    case "2099":
                        result = ErrorStatus.WALLET_CARD_REQUIRE;
                        break;

                    case "2100":
                        result = ErrorStatus.EWALLET_NOT_FOUND;
                        break;

                    // Returning early here gives the same NONE as falling through to the final
                    // return.
                    default:
                        return result;
                }
            }
        } else {
            // Mirrors the JSON id table entry for entry, so a status change has to be made in both
            // switches to keep the two paths in agreement.
            switch (code) {
                case 409:
                    result = ErrorStatus.OTP_NOT_MATCH;
                    break;
                case 1201:
                    result = ErrorStatus.AUTHENTICATED;
                    break;
                case 1905:
                    result = ErrorStatus.TOKEN_EXPIRE;
                    break;
                case 2078:
                    result = ErrorStatus.CONTACT_NO_MATCH;
                    break;
                case 2091:
                    result = ErrorStatus.OTP_INVALID;
                    break;
                case 2092:
                    result = ErrorStatus.OTP_NOT_MATCH;
                    break;
                case 2099:
                    result = ErrorStatus.WALLET_CARD_REQUIRE;
                    break;
                case 2100:
                    result = ErrorStatus.EWALLET_NOT_FOUND;
                    break;
                default:
                    return result;
            }
        }
        return result;
    }
}
