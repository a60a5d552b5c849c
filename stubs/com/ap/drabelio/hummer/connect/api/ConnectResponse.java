/*
 * Stand-in for the hummer identity-verification SDK (com.ap.drabelio.hummer), which no registry
 * here serves. It captures no document or face: every verification answers through its callback
 * as not done, so no check passes that it cannot make.
 */
package com.ap.drabelio.hummer.connect.api;

import java.util.Map;

public class ConnectResponse {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NOT_DONE = 2002;

    public int code;
    public String subCode;
    public String result;
    public Map<String, Object> extInfo;
}
