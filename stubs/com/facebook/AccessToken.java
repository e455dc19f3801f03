// Stand-in for the Facebook SDK's access token: granted permissions and an expiry, plus the
// process-wide current token.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
  private static AccessToken current;

  private final Set<String> permissions;
  private final Date expires;

  /**
   * The real constructor also requires the token string, application id and user id.
   */
  public AccessToken(Collection<String> permissions, Date expires) {
    this.permissions = permissions == null ? Collections.emptySet() : new HashSet<>(permissions);
    this.expires = expires;
  }

  public static AccessToken getCurrentAccessToken() {
    return current;
  }

  public static void setCurrentAccessToken(AccessToken token) {
    current = token;
  }

  public Set<String> getPermissions() {
    return Collections.unmodifiableSet(permissions);
  }

  public boolean isExpired() {
    return new Date().after(expires);
  }
}
