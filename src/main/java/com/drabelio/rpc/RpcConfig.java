package com.drabelio.rpc;

/**
 * Settings of the gateway calls: whether form params are signed (SigApiUtil) and with which
 * application secret. Unsigned until set.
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
}
