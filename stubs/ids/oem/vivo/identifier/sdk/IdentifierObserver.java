// Stand-in for vivo's identifier observer: re-queries the id when the provider reports a change.
package ids.oem.vivo.identifier.sdk;

import android.database.ContentObserver;

public class IdentifierObserver extends ContentObserver {
  private final VivoIdentifier identifier;
  private final int type;
  private final String appId;

  public IdentifierObserver(VivoIdentifier identifier, int type, String appId) {
    super(null);
    this.identifier = identifier;
    this.type = type;
    this.appId = appId;
  }

  @Override
  public void onChange(boolean selfChange) {
    identifier.queryId(type, appId);
  }
}
