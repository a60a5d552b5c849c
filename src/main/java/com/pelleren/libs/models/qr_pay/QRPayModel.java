/*
 * Maps a QR payment payload from JSON into fields and turns its mode string into a QRPayMode
 * value. validate checks that all nine expected keys are present before it hands the same text to
 * parseQRPay. The two-argument parseQRPay unwraps a payload stored as a string under a named key.
 * getQRPayMode calls modeDynamic and modeStatic in that order.
 */
package com.pelleren.libs.models.qr_pay;

import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class QRPayModel {

    /**
     * Kept as float, so amounts with more significant digits than float can hold lose precision
     * during parsing.
     */
    @SerializedName("amount")
    private float        amount;
    @SerializedName("branchId")
    private String       branchId;
    @SerializedName("branchName")
    private String       branchName;
    @SerializedName("brandId")
    private String       brandId;
    @SerializedName("code")
    private String       code;
    /**
     * Must fit in an int, or Gson fails to parse the whole payload.
     */
    @SerializedName("expireDate")
    private int          expireDate;
    @SerializedName("imageUrl")
    private String       imageUrl;
    @SerializedName("mode")
    private String       mode;
    @SerializedName("name") private String       name;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public QRPayModel() {
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Does no key check, so missing keys just leave 0 or null in the matching fields.
     */
    public static QRPayModel parseQRPay(String raw) {
        return new Gson().fromJson(raw, QRPayModel.class);
    }

    /**
     * Reads the value under key as a string of JSON and parses that. A malformed raw or a missing
     * key raises JSONException, which is caught and gives null. Gson's own JsonSyntaxException is
     * not caught here.
     */
    public static QRPayModel parseQRPay(String raw, String key) {
        try {
            JSONObject jsonObject = new JSONObject(raw);
            return new Gson().fromJson(jsonObject.getString(key), QRPayModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Accepts the payload only when every one of the nine keys exists. has() tests presence only,
     * so a key holding JSON null still passes. For example, a payload lacking only "imageUrl"
     * returns null. Unparseable text also ends in null after the stack trace is printed.
     */
    public static QRPayModel validate(String qrMessage) {
        try {
            JSONObject jsonObject = new JSONObject(qrMessage);
            if (
                    jsonObject.has("amount") &&
                            jsonObject.has("branchId") &&
                            jsonObject.has("brandId") &&
                            jsonObject.has("code") &&
                            jsonObject.has("expireDate") &&
                            jsonObject.has("mode") &&
                            jsonObject.has("branchName") &&
                            jsonObject.has("imageUrl") &&
                            jsonObject.has("name")
                    ) {
                return parseQRPay(qrMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The null guard runs first so that equalsIgnoreCase is never called on a null mode. "DYNAMIC"
     * and "Dynamic" both match.
     */
    public boolean modeDynamic() {
        return (ValidateUtils.notNull(getMode()) && getMode().equalsIgnoreCase("dynamic"));
    }

    public boolean modeStatic() {
        return (ValidateUtils.notNull(getMode()) && getMode().equalsIgnoreCase("static"));
    }

    /**
     * Dynamic is tested before Static. Any other mode, including null or "static " with a trailing
     * space, falls through to None.
     */
    public QRPayMode getQRPayMode() {
        if (modeDynamic()) {
            return QRPayMode.Dynamic;
        } else if (modeStatic()) {
            return QRPayMode.Static;
        } else {
            return QRPayMode.None;
        }
    }

    enum QRPayMode {
        Dynamic,
        Static,
        None
    }
}
