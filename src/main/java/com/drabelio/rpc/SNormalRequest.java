/*
 * Sends a request through NormalRequest, either as is or as a signed, sorted parameter list.
 * Signing happens only when the request has params and RpcConfig enables parameter encoding. In
 * that case, SigApiUtil's signature is appended after the sorted key=value pairs.
 */
package com.drabelio.rpc;

import com.drabelio.rpccommon.NetRequest;
import com.drabelio.rpccommon.NetResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SNormalRequest {

  /**
   * Builds "key=value" strings without any encoding and sorts them as whole strings. For example,
   * {b=2, a=1} gives ["a=1", "b=2"].
   */
  private List<String> sortParams(HashMap<String, String> params) {
    List<String> sortedList = new ArrayList<String>();
    for (Map.Entry<String, String> param : params.entrySet()) {
      StringBuffer s = new StringBuffer().append(param.getKey()).append("=").append(param.getValue());
      sortedList.add(s.toString());
    }
    Collections.sort(sortedList);
    return sortedList;
  }

  public NetResponse doRequest(NetRequest netRequest) throws DrabelioRpcException {
    String url = netRequest.url;
    // On the unsigned path, paramsText takes precedence over params. params may be null here.
    if (netRequest.params == null || !RpcConfig.getInstance().isEncodeParam()) {
      if (netRequest.paramsText != null) {
        return NormalRequest.doRequest(url, netRequest.paramsText, true);
      }
      return NormalRequest.doRequest(url, netRequest.params);
    }
    String signature = SigApiUtil.generateSignature(url, netRequest.params);

    List<String> sortedList = sortParams(netRequest.params);

    // The signature is added after sorting, so it is always the last entry, whatever its name
    // would sort to.
    String s = "_aop_signature=" + signature;
    sortedList.add(s);
    NetResponse response = NormalRequest.doRequest(url, sortedList);
    return response;
  }

}
