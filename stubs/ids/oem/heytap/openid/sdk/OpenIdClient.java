// Stand-in for HeyTap's OpenID client: holds the binder of the OEM id service and asks it for ids
// through a plain Parcel transaction.
package ids.oem.heytap.openid.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public class OpenIdClient {
  public static final class Holder {
    public static final OpenIdClient INSTANCE = new OpenIdClient();
  }

  public volatile IBinder service;
  public final Object lock = new Object();
  public final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      synchronized (lock) {
        service = binder;
        lock.notifyAll();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      service = null;
    }
  };

  public String getId(Context context, String type) throws RemoteException {
    IBinder binder = service;
    if (binder == null) {
      Log.w("OpenId", "getId " + type + ": service not bound");
      return null;
    }
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("ids.oem.heytap.openid.IOpenID");
      data.writeString(context.getPackageName());
      data.writeString(type);
      binder.transact(1, data, reply, 0);
      reply.readException();
      return reply.readString();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
