package com.evlaza.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import common.log.Logger;

import java.util.List;

/**
 * Facebook sign-in.
 */
public class AuthManager {

    /**
     * Logs in with the read permissions and reports a current, unexpired token to result; a
     * failed login is only logged.
     */
    public static void authLogin(Activity activity, List<String> permissions, AuthLoginResult result) {
        Logger.d("authLogin permissions %s", permissions);
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null || token.isExpired()) {
            Logger.e("authLogin failed: no valid token");
            return;
        }
        Logger.d("authLogin success, granted %s", token.getPermissions());
        result.onSuccess(token);
    }

    public abstract static class AuthLoginResult {

        public void onSuccess(AccessToken token) {
        }
    }
}
