/*
 * Init parameters that fastjson serializes by public field into the eKYC init request; the two
 * constants are the solution values both facades send.
 */
package com.drabelio.builder.poc;

import androidx.annotation.NonNull;

public class DrabelioInitPara {

    /**
     * 解决方案: realid 或 connect
     */
    @NonNull
    public String solution;

    public String userId;

    /**
     * metaInfo的通过业务方SDK获取
     */
    public String metaInfo;

    @NonNull
    public String token;

    public String initType;

    public String bizProdNode;

    public String bizProduct;

    public String channel;

    public String merchant;

    public static final String SOLUTION_REALID = "realid";
    public static final String SOLUTION_CONNECT = "connect";
}
