/*
 * Handles Firebase Cloud Messaging callbacks. An incoming message with a non-empty "custom" entry
 * is forwarded to Unity through App.mUnityPlayerDelegate, and a token passed to b is saved in app
 * preferences under "pref_push_token".
 */
package com.evlaza.sdk;

import app.util.AppPreferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A null message is ignored after the superclass call.
        if (null == remoteMessage) {
            return;
        }

        // Any exception thrown while reading or forwarding is printed and swallowed, so it never
        // leaves the callback.
        try {
            Timber.d("FCM onMessageReceived : messageId = " + remoteMessage.b());
            if (null != remoteMessage.a() && !TextUtils.isEmpty(remoteMessage.a().get("custom"))) {
                String data = remoteMessage.a().get("custom");

                Timber.d("FCM onMessageReceived : data = " + data);

                // The delegate is null outside the main process, so the data is dropped there.
                if (null != App.mUnityPlayerDelegate) {
                    // 透传消息到Unity
                    App.mUnityPlayerDelegate.transmitPushData(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public void b(String token) {
        super.b(token);

        Timber.d("FCM onNewToken : %s", token);

        // 此时的Token可能是首次注册Token也有可能是刷新Token
        SharedPreferences.Editor e = AppPreferences.getPreferences().edit();
        e.putString("pref_push_token", token);
        // commit writes synchronously, so the token is stored by the time this method returns.
        e.commit();
    }

}
