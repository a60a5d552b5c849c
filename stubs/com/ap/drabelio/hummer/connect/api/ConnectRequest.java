/*
 * Stand-in for the hummer identity-verification SDK (com.ap.drabelio.hummer), which no registry
 * here serves. It captures no document or face: every verification answers through its callback
 * as not done, so no check passes that it cannot make.
 */
package com.ap.drabelio.hummer.connect.api;

import java.util.HashMap;
import java.util.Map;

public class ConnectRequest {
    public String connectId;
    /** Host settings: "hummerContext" (the Activity), "hummerLocale" ("en-US" ...). */
    public Map<String, Object> bizConfig = new HashMap<>();
    public String connectConfig;
}
