package com.drabelio.rpc;

/**
 * Settings of the gateway calls: whether form params are signed (SigApiUtil) and with which
 * application secret. Unsigned until setEncodeParam(true); signing then needs setAppSecret.
 */
public class RpcConfig {
    private static final RpcConfig INSTANCE = new RpcConfig();

    private boolean encodeParam;
    private String appSecret;

    public static RpcConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEncodeParam() {
        return encodeParam;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setEncodeParam(boolean encodeParam) {
        this.encodeParam = encodeParam;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
