/*
 * Stand-in for the hummer identity-verification SDK (com.ap.drabelio.hummer), which no registry
 * here serves. It captures no document or face: every verification answers through its callback
 * as not done, so no check passes that it cannot make.
 */
package com.ap.drabelio.hummer.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class EkycFacade {
    private static final EkycFacade INSTANCE = new EkycFacade();

    public static EkycFacade getInstance() {
        return INSTANCE;
    }

    /** The device and app facts the merchant server's initialize call takes. */
    public String getMetaInfo(Context context) {
        JSONObject meta = new JSONObject();
        meta.put("appName", context.getPackageName());
        meta.put("deviceType", "android");
        meta.put("deviceModel", Build.MODEL);
        meta.put("osVersion", Build.VERSION.RELEASE);
        meta.put("bioMetaInfo", "");
        return meta.toJSONString();
    }

    /** Answers on the main thread, for the same id, that the verification was not done. */
    public void startEkyc(final EkycRequest request, final IEkycCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EkycResponse response = new EkycResponse();
                response.eKYCId = request.eKYCId;
                response.code = EkycResponse.CODE_NOT_DONE;
                response.subCode = "NO_CAPTURE";
                callback.onCompletion(response);
            }
        });
    }
}
