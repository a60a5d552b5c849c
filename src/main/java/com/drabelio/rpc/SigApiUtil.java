package com.drabelio.rpc;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a gateway call: HMAC-SHA1, keyed with the application secret, over the url path followed
 * by the params as key and value pairs in key order; upper-case hex.
 */
public class SigApiUtil {

    public static String generateSignature(String url, Map<String, String> params) throws DrabelioRpcException {
        String secret = RpcConfig.getInstance().getAppSecret();
        if (secret == null) {
            throw new DrabelioRpcException("no application secret to sign with");
        }
        StringBuilder text = new StringBuilder(android.net.Uri.parse(url).getPath());
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            text.append(e.getKey()).append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new DrabelioRpcException("signing failed", e);
        }
    }
}
