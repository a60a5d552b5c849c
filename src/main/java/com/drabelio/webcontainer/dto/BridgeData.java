/*
 * Mutable holder for one bridge call: the action name, its JSON parameters, the page and activity
 * it came from, the client id a reply goes to, and whether the page keeps the callback open.
 * DrabelioJSBridgeImpl reads the client id, keep flag and target when it sends a result.
 */
package com.drabelio.webcontainer.dto;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.web.H5Page;

public class BridgeData {

    private String action;
    private JSONObject param;
    /**
     * A null target makes callBackWeb log an error instead of sending the result.
     */
    private H5Page target;
    private boolean keep;
    private Activity activity;
    private String clientId;

    public void setAction(String bridge) {
        this.action = bridge;
    }

    public String getAction() {
        return action;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setType(String type) {
    }

    public void setTarget(H5Page page) {
        this.target = page;
    }

    public H5Page getTarget() {
        return target;
    }

    public void setKeep(boolean keep) {
        this.keep = keep;
    }

    public boolean isKeep() {
        return keep;
    }

    /**
     * Includes the param as JSON text, or null when it is unset.
     */
    @Override

    public String toString() {
        return "action = "+action+"; param = "+(param == null ? null : param.toJSONString()) + " \n target = " + target;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {

        return clientId;
    }
}
