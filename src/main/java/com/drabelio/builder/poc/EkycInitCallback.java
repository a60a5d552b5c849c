/*
 * Callback that receives a parsed EkycInitResponse.
 */
package com.drabelio.builder.poc;

public interface EkycInitCallback {
    void onRequest2Result(EkycInitResponse response);
}
