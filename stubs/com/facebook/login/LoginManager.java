// Stand-in for the Facebook SDK's login manager: logging in grants the requested read
// permissions at once (no UI) by making a new current token.
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;

import java.util.Collection;
import java.util.Date;

public class LoginManager {
  private static final String TAG = "LoginManager";
  private static final long TOKEN_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;
  private static LoginManager instance;

  public static synchronized LoginManager getInstance() {
    if (instance == null) {
      instance = new LoginManager();
    }
    return instance;
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    Log.d(TAG, "log in with " + permissions);
    Date expires = new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS);
    AccessToken.setCurrentAccessToken(new AccessToken(permissions, expires));
  }

  public void logOut() {
    Log.d(TAG, "log out");
    AccessToken.setCurrentAccessToken(null);
  }
}
