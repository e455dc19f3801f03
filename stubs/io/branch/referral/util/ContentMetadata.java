// Stand-in for Branch's content metadata: only the custom key/value pairs of a deep link.
package io.branch.referral.util;

import java.util.HashMap;

public class ContentMetadata {
  private HashMap<String, String> customMetadata = new HashMap<>();

  public HashMap<String, String> getCustomMetadata() {
    return customMetadata;
  }
}
