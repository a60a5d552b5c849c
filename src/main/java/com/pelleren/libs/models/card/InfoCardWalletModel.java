/*
 * Holds a result, a code, an expirein count and a code format that Gson reads from a JSON object.
 * parseInfoCard reads them from the whole string, and parseInfoCards reads them from a string
 * nested under a named key.
 */
package com.pelleren.libs.models.card;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoCardWalletModel {
    private String result;
    private String code;
    private int expirein;
    private String code_format;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getExpirein() {
        return expirein;
    }

    public void setExpirein(int expirein) {
        this.expirein = expirein;
    }

    public String getCode_format() {
        return code_format;
    }

    public void setCode_format(String code_format) {
        this.code_format = code_format;
    }

    public static InfoCardWalletModel parseInfoCard(String data){
        Gson gson = new Gson();
        InfoCardWalletModel result = gson.fromJson(data, InfoCardWalletModel.class);
        return result;
    }
    /**
     * Reads data as a JSON object, takes the string stored under the key named by base64, and
     * parses that string again with Gson. A missing key or unparseable outer JSON raises
     * JSONException, which is printed and turned into a null return. A malformed inner string
     * throws JsonSyntaxException, which is not caught.
     */
    public static InfoCardWalletModel parseInfoCards(String data, String base64){
        try {
            JSONObject jsonObject = new JSONObject(data);
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getString(base64), InfoCardWalletModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
