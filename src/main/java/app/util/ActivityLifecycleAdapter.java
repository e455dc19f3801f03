/*
 * Gives empty bodies to two lifecycle callbacks, so subclasses implement only the remaining ones.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
  @Override public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }
}
