/*
 * Checks the two identifier lookups in AdHelper. getOaid binds a service and reads the id from a
 * Binder transaction, and getVivoOaid queries a content provider. Static state in AdHelper and in
 * the identifier classes is cleared after each test, so a binding or stored value from one test
 * cannot affect the next.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import app.ads.AdHelper;

import ids.oem.heytap.openid.sdk.OpenIdClient;
import ids.oem.vivo.identifier.sdk.VivoIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OaidTest extends AppTest {
  @After
  public void reset() {
    // The tests set these statics, so clearing them makes each lookup start uninitialised and
    // unbound.
    AdHelper.initialized = false;
    OpenIdClient.Holder.INSTANCE.service = null;
    VivoIdentifier.supported = false;
    VivoIdentifier.oaid = null;
    VivoIdentifier.oaidObserver = null;
    VivoIdentifier.context = null;
    VivoIdentifier.instance = null;
  }

  @Test
  public void getOaidNeedsInitAndABackgroundThreadThenAsksTheOpenIdService() throws Exception {
    // Before init the call fails. After init it still refuses to run on the test's main thread,
    // with IllegalStateException.
    assertThrows(RuntimeException.class, () -> AdHelper.getOaid(app));
    AdHelper.initialized = true;
    assertThrows(IllegalStateException.class, () -> AdHelper.getOaid(app));

    List<String> requests = new ArrayList<>();
    Binder binder = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // The fake service checks the interface token, records the transaction code and the two
        // strings the client wrote, and replies with a fixed id.
        data.enforceInterface("ids.oem.heytap.openid.IOpenID");
        requests.add(code + " " + data.readString() + " " + data.readString());
        reply.writeNoException();
        reply.writeString("oaid-123");
        return true;
      }
    };
    // Binding to this component hands back the Binder above.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"), binder);
    List<Object> results = new ArrayList<>();
    // The lookups run on a worker thread because the main thread is refused.
    Thread thread = new Thread(() -> {
      try {
        results.add(AdHelper.getOaid(app));
        results.add(AdHelper.getOaid(app)); // already bound
      } catch (Throwable t) {
        results.add(t);
      }
    });
    thread.start();
    long end = System.currentTimeMillis() + 5000;
    // The main looper is idled while waiting, so main-thread work the bind depends on can run. The
    // 5 s limit stops a hang from blocking the test forever.
    while (thread.isAlive() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      thread.join(5);
    }
    assertEquals(List.of("oaid-123", "oaid-123"), results);
    String request = "1 " + app.getPackageName() + " OUID";
    // Both calls send transaction 1 with the package name and OUID, so the second call, on the
    // existing binding, still queries the service.
    assertEquals(List.of(request, request), requests);
  }

  @Test
  public void vivoOaidComesFromTheIdProvider() {
    // With no provider registered, the lookup returns null. reset then clears whatever that
    // attempt stored.
    assertNull(AdHelper.getVivoOaid(app));
    reset();

    ProviderInfo info = new ProviderInfo();
    info.authority = "com.vivo.vms.IdProvider";
    info.packageName = app.getPackageName();
    info.name = IdProvider.class.getName();
    // Registering the provider under this authority makes the lookup's query reach IdProvider.
    Robolectric.buildContentProvider(IdProvider.class).create(info);
    shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
    assertEquals("vivo-oaid", AdHelper.getVivoOaid(app));
  }

  public static class IdProvider extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues v) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

    @Override
    public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
      // Only the OAID path yields a row, and any other path gets an empty cursor.
      if (uri.getPath().equals("/IdentifierId/OAID")) cursor.addRow(new Object[] {"vivo-oaid"});
      return cursor;
    }
  }
}
