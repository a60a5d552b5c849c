/*
 * Receives each flow's final result map on the UI thread; the map may be null.
 */
package com.drabelio.builder.poc;

import java.util.Map;

public interface DrabelioPocCallBack {
    
     public void onPocResult(Map<String,Object> map);
}
