/*
 * Single-method callback that receives a boolean connectivity status through onChanged.
 */
package com.evtevan.flowlayout.util;

public interface ConnectivityListener {
    void onChanged(boolean status);
}
