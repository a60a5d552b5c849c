package com.drabelio.webcontainer;

/**
 * Same text as the key DrabelioJSBridgeImpl.onResume reads and clears from getData().
 */
public class WConstants {

    public static final Object H5_SESSION_POP_PARAM = "h5_session_pop_param";


}
