/*
 * Relays network connectivity changes: each broadcast received triggers a fresh status check
 * through NetworkUtil, and the boolean result goes straight to the listener given at construction.
 */
package com.evtevan.flowlayout.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkReceiver.class.getSimpleName();

    private ConnectivityListener mListener;

    public NetworkReceiver(ConnectivityListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetworkUtil.getConnectivityStatus(context);
        mListener.onChanged(isConnected);
    }
}
