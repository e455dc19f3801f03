/*
 * On each broadcast it receives, asks AdHelper whether the network is available and calls the
 * listener's connected or disconnected handler; which broadcasts arrive depends on how the
 * receiver is registered.
 */
package com.evlaza.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.AdHelper;

/**
 * Tells the listener on each connectivity change whether the network is available.
 */
public class NetStateReceiver extends BroadcastReceiver {
    /**
     * Public and unset by default; while it is null, broadcasts are ignored.
     */
    public NetStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        if (AdHelper.isNetworkAvailable(context)) {
            listener.onConnected();
        } else {
            listener.onDisConnected();
        }
    }

    public interface NetStateListener {
        void onConnected();

        void onDisConnected();
    }
}
