package com.drabelio.webcontainer.bridge;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.bridge.impl.BridgeCallbackImpl;
import com.drabelio.webcontainer.event.BridgeEvent;
import com.drabelio.webcontainer.web.H5Page;

/**
 * The native side of a page's JS bridge: calls from the web go in through callNative, answers
 * and native events go out to AlipayJSBridge._invokeJS on the page.
 */
public interface IDrabelioJSBridge {
    void callNative(BridgeEvent event);

    void callBackWeb(BridgeCallbackImpl bridge, JSONObject result);

    void callBackGesture(H5Page h5Page);

    void callBackToFun(H5Page h5Page, String fun);

    void release();

    void onResume(H5Page h5Page, String popData);
}
