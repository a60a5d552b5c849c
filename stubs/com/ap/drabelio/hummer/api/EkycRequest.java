/*
 * Stand-in for the hummer identity-verification SDK (com.ap.drabelio.hummer), which no registry
 * here serves. It captures no document or face: every verification answers through its callback
 * as not done, so no check passes that it cannot make.
 */
package com.ap.drabelio.hummer.api;

import java.util.Map;

public class EkycRequest {
    /** The id the merchant server's initialize call returned. */
    public String eKYCId;
    /** Host settings: "hummerContext" (the Activity), "hummerLocale" ("en-US" ...). */
    public Map<String, Object> bizConfig;
    /** The client configuration the server returned with the id. */
    public String clientCfg;
}
