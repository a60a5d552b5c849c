/*
 * Reads query parameters from a URL, or from a VIEW intent's data URI, into lists of key/value
 * SchemeModel entries and logs each list as JSON. schemeIntent passes its list to an
 * OnSchemesListener, whose callbacks are also used by the web view clients.
 */
package com.pelleren.libs.utils.scheme;

import android.content.Intent;
import android.net.Uri;

import com.pelleren.libs.utils.Logg;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SchemeUtils {

    /**
     * Shared by both methods and replaced by a new list on every call, so it holds only the latest
     * result.
     */
    private static ArrayList<SchemeModel> list;

    /**
     * การดึงค่า parameter ต่างๆ จาก url , กรณีดู queryParameter
     * */
    public static ArrayList<SchemeModel> getParams(String url, String... keys){
        list = new ArrayList<>();
        Uri fromUrl = Uri.parse(url);
        if ((keys != null))
            for(String key : keys)
                list.add(new SchemeModel(key,fromUrl.getQueryParameter(key)));
        Logg.i(new Gson().toJson(list));
        return list;
    }

    /**
     * การดึงค่า parameter ต่างๆ จาก intent , กรณีดู scheme
     * */
    public static void schemeIntent(Intent intent, OnSchemesListener onSchemeListener, String... keys){
        list = new ArrayList<>();
        Intent appLinkIntent = intent;
        String appLinkAction = intent.getAction();
        String appLinkData = null;
        // Other intent actions are ignored and the listener is not called.
        if (Intent.ACTION_VIEW.equals(appLinkAction)) {
            Uri appLinkUri = appLinkIntent.getData();
            for(String key : keys){
                list.add(new SchemeModel(key,appLinkUri.getQueryParameter(key)));
            }
            Logg.i(new Gson().toJson(list));
            appLinkData = String.valueOf(appLinkUri);
            onSchemeListener.onValue(appLinkData,list);
        }
    }

    public static abstract class OnSchemeListener {
        protected abstract void onResult(String result);
    }

    public static abstract class OnSchemesListener {
        protected abstract void onValue(String url, ArrayList<SchemeModel> schemeModelArrayList);
        protected abstract void onFailed(int errorCode, String description, String failingUrl);
    }
}
