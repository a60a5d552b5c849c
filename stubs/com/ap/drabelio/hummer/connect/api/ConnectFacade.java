/*
 * Stand-in for the hummer identity-verification SDK (com.ap.drabelio.hummer), which no registry
 * here serves. It captures no document or face: every verification answers through its callback
 * as not done, so no check passes that it cannot make.
 */
package com.ap.drabelio.hummer.connect.api;

import android.os.Handler;
import android.os.Looper;

public class ConnectFacade {
    private static final ConnectFacade INSTANCE = new ConnectFacade();

    public static ConnectFacade getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread that the face was not verified. */
    public void startConnect(ConnectRequest request, final IConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectResponse response = new ConnectResponse();
                response.code = ConnectResponse.CODE_NOT_DONE;
                response.subCode = "NO_CAPTURE";
                response.result = "NOT_VERIFIED";
                callback.onCompletion(response);
            }
        });
    }
}
