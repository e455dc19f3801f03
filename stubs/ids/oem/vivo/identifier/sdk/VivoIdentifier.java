// Stand-in for vivo's identifier SDK: reads the OAID from the vivo id content provider.
package ids.oem.vivo.identifier.sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class VivoIdentifier {
  public static boolean supported;
  public static String oaid;
  public static IdentifierObserver oaidObserver;
  public static Context context;
  public static VivoIdentifier instance;

  private VivoIdentifier() {}

  public static synchronized VivoIdentifier getInstance(Context ctx) {
    if (instance == null) {
      Context app = ctx.getApplicationContext();
      context = app != null ? app : ctx;
      instance = new VivoIdentifier();
      supported = context.getPackageManager()
          .resolveContentProvider("com.vivo.vms.IdProvider", 0) != null;
      Log.i("VivoIdentifier", "supported=" + supported);
    }
    return instance;
  }

  public void queryId(int type, String appId) {
    // Only type 0 (OAID) is read and appId is ignored; the vivo SDK also queries VAID and AAID
    // with the app id.
    if (type != 0) {
      return;
    }
    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
    try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int column = cursor.getColumnIndex("value");
        if (column >= 0) {
          oaid = cursor.getString(column);
        }
      }
    }
    Log.i("VivoIdentifier", "queryId OAID -> " + oaid);
  }
}
