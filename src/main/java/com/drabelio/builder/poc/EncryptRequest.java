package com.drabelio.builder.poc;

/**
 * 工作原理: 1.aesKey随机生成; 2. 请求内容通过aesKey加密;
 *         3. aesKey通过RSA公钥加密; 4. 服务端返回内容同样由aesKey加密
 * RequestJson           aesKey               response
 *      |                    |                     |
 * Aes128(json)-->content  RSA(aesKey)=contentSig   Base64(Aes128(response))
 * |__________________________|____|________________________|
 * |                          |
 * |                          |
 * {content,contentSig}     response(aes)
 *
 */
public class EncryptRequest {
    public String aesKey;
    public String requestConent;
}
