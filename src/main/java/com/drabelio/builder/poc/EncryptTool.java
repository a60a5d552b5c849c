/*
 * Wraps each backend call in hybrid encryption. encryptServerRequest makes a random key, encrypts
 * the JSON body with AES under that key and encrypts the key with an RSA public key chosen by
 * index. sendEncryptRequest posts the pair to the service host plus the given path, and
 * decryptServerResponse decodes the Base64 response field with the same key. The per-request key
 * travels in EncryptRequest from encryption to decryption, so each key must stay paired with its
 * request. Failures end as an empty string.
 */
package com.drabelio.builder.poc;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.security.bio.security.AESEncrypt;
import com.alipay.mobile.security.bio.security.RSAEncrypt;
import com.ap.drabelio.hummer.biz.HummerLogger;
import com.drabelio.rpc.NormalRequest;
import com.drabelio.rpccommon.NetResponse;

import java.security.SecureRandom;

public class EncryptTool {

    /**
     * Expects a JSON object whose response field holds Base64 AES ciphertext; any exception, such
     * as one from a null reply or a missing field, is logged and yields an empty string.
     */
    public static String decryptServerResponse(String response, String aesKey) {

        try {
            JSONObject responseJson = JSON.parseObject(response);
            byte[] decrypted = AESEncrypt.decrypt(Base64.decode(responseJson.getString("response"), Base64.NO_WRAP), aesKey);
            return new String(decrypted);
        } catch (Exception e) {
            HummerLogger.e(e);
        }

        return "";
    }

    /**
     * 加密请求-会上传json结构
     *
     Aes128(json)-->content       RSA(aesKey)-->contentSig   {content, contentSig}
     * @param request 请求参数
     * @param index 公钥序号
     */
    public static EncryptRequest encryptServerRequest(JSONObject request, int index) {
        //随机生成16位Aes key
        byte[] keyBytes = new byte[12];
        // 12 random bytes become exactly 16 Base64 characters with no padding (12 / 3 × 4), and
        // that 16-character string, not the raw bytes, is the key handed to AES and RSA.
        new SecureRandom().nextBytes(keyBytes);
        String aesKey = Base64.encodeToString(keyBytes, Base64.NO_WRAP);

        String content;
        String contentSig;

        try {
            //使用Aes key加密json
            content = Base64.encodeToString(AESEncrypt.encrypt(JSON.toJSONString(request), aesKey), Base64.NO_WRAP);
            //使用公钥加密Aes key
            contentSig = Base64.encodeToString(RSAEncrypt.encrypt(RSAEncrypt.loadPublicKeyByStr(getPublicKey(index)), aesKey.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", request.toJSONString());
            jsonObject.put("contentSig", "");

            EncryptRequest encryptRequest = new EncryptRequest();
            encryptRequest.aesKey = "";
            encryptRequest.requestConent = jsonObject.toJSONString();
            return encryptRequest;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        jsonObject.put("contentSig", contentSig);

        EncryptRequest encryptRequest = new EncryptRequest();
        encryptRequest.aesKey = aesKey;
        encryptRequest.requestConent = jsonObject.toJSONString();
        return encryptRequest;
    }

    /**
     * 加密请求数据包
     * @param request JSONobject请求参数
     */
    public static String sendEncryptRequest(String url, JSONObject request) {
        // Prefixes the fixed service host, so url must be a path that starts with a slash.
        url = "https://open-sea.drabelio.com" + url;

        // Index 0 selects the first public key in getPublicKey.
        EncryptRequest encryptRequest = encryptServerRequest(request, 0);
        NetResponse netResponse = new NetResponse();

        // A failed request is only printed; decryption then runs on the responseStr of the
        // NetResponse created above.
        try {
            //调用NormalRequest发送请求
            netResponse = NormalRequest.doRequest(url, encryptRequest.requestConent, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String decryptResponse = decryptServerResponse(netResponse.responseStr, encryptRequest.aesKey);

        if (decryptResponse == null) {
            return "";
        }
        return decryptResponse;
    }

    /**
     * Any index other than 0 returns the second key.
     */
    public static String getPublicKey(int index) {
        if (index == 0) {
            return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyh1J+7XZVFBkUQq9faRb1gB0DphehI0Gs+tUZv8hceTgJHlFMoUP+YsuAjIr2Ql/T1UtxWciQLXKUIJSXG3loSbTjSfm2JwUlGoYylcBWB37CwH00/IA6F4kUS9xULFOGa0WU0yANhqTd2kbx6G5orOFfvxvH7TOYI2iIis6IX+wl8BV7HejULFiDDaBi7ArGSz+i/Bd40tb6VkbMaOflD66qJDCmXFaMEk/1+MBprEp9Kp8wodVcXnADRY9Lpb3UYBzrJpDWvIjmZLSU8gRDXiwO7VC3GJ0HPzpI008wC+aluMZXPIMcXhXdHuPLJJu8MBdqERqeOqsbk5cfeexXwIDAQAB";
        }
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkisXXhjpzhIlMIKjMxSFOcaLkx4vrNUJEs/Nw9PYLPRKTe0TYiR8aAgb2gUzNwVnXTqv2AQWjxif5BHGNHhExdc1hismZKLbJVoLXrnp8n5ZnxuFAzrIjptmo171cj0dfY0AMhxi5bDgRSPACzCg6m/k7zEpNSGjFQRD6dPf1fbP747v6lR63s2imj4vxR1SAemU5+3HpFabMzIRPq7YiOxQNsBosBGAqo8kdtTtQzNJIliXeXjt97APr9oydUIEUm69+1dDeZ80kDG638s3wnyyvU8vqKeN6Jze3Aera9EQJZJmFNGG8vKHG4++31JAg5D2V6X35KFtC2EdfjCPkwIDAQAB";
    }
}
