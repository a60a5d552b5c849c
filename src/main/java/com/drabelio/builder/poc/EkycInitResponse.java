/*
 * Reply of the eKYC init request that fastjson fills through these setters, matching JSON keys to
 * bean property names. EkycDemoFacade.startEkyc reads ekycId and clientCfg from it; a key absent
 * from the reply leaves its field null or false.
 */
package com.drabelio.builder.poc;

public class EkycInitResponse {
    /**
     * 请求是否成功
     */
    private boolean success;

    /**
     * 返回值:原样返回予客户端SDK调用
     */
    private String clientCfg;

    /**
     * EkycId标识
     */
    private String ekycId;

    /**
     * 状态码
     */
    private String retCode;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getEkycId() {
        return ekycId;
    }

    public void setEkycId(String ekycId) {
        this.ekycId = ekycId;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getClientCfg() {
        return clientCfg;
    }

    public void setClientCfg(String clientCfg) {
        this.clientCfg = clientCfg;
    }

    /**
     * Leaves out clientCfg, so logged output omits the client configuration text.
     */
    @Override
    public String toString() {
        return "EkycInitResponse{" +
                "success=" + success +
                ", ekycId='" + ekycId + '\'' +
                ", retCode='" + retCode + '\'' +
                '}';
    }
}
