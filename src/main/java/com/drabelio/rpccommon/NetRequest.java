package com.drabelio.rpccommon;

import java.util.HashMap;

/**
 * A request to a drabelio gateway: the url and either form params or a raw (JSON) text.
 */
public class NetRequest {
    public String url;
    public HashMap<String, String> params;
    public String paramsText;
}
