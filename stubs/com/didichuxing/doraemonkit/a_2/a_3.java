// Stand-in for DoKit's obfuscated install builder: collects the product id and kits, and logs
// them on install.
package com.didichuxing.doraemonkit.a_2;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class a_3 {
  private final Application application;
  private String productId;
  private final List<String> kitNames = new ArrayList<>();

  public a_3(Application application) {
    this.application = application;
  }

  /** Sets the product id. */
  public a_3 a(String productId) {
    this.productId = productId;
    return this;
  }

  /** Adds kits. */
  public a_3 a(List<?> kits) {
    for (Object kit : kits) {
      kitNames.add(kit == null ? "null" : kit.getClass().getName());
    }
    return this;
  }

  /** Installs. */
  public void a() {
    Log.i("DoKit", "install for " + application.getPackageName() + " productId=" + productId
        + " kits=" + kitNames);
  }
}
