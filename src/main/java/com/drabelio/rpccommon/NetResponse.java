package com.drabelio.rpccommon;

/**
 * A gateway's answer: the HTTP status and the body text.
 */
public class NetResponse {
    public int code;
    public String responseStr;
}
