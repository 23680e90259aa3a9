/*
 * Reads an OAID by calling the "getOAID" method of a vendor identity content provider through a
 * ContentProviderClient. The returned Bundle carries a status "code". Code 0 yields a Result
 * holding the "id" string. Any other code logs a non-empty "message" and yields null. Support is
 * judged by the Android version alone.
 */
package app.oaid.provider;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import logging.Logger;
import oaid.OaidProvider;

public final class NubiaOaidProvider implements OaidProvider {

  @Override
  public final Result fetchOaid(@NonNull Context cxt) {
    Uri uri = Uri.parse("content://cn.nubia.identity/identity");
    try {
      ContentResolver resolver = cxt.getContentResolver();
      ContentProviderClient client = resolver.acquireContentProviderClient(uri);
      if (client == null) return null;
      BaseBundle bundle;
      // Closed right after the call, also when the call throws.
      try {
        bundle = client.call("getOAID", null, null);
      } finally {
        client.close();
      }
      if (bundle == null) return null;
      // A missing "code" key defaults to -1, so it takes the failure branch.
      int code = bundle.getInt("code", -1);
      if (code == 0) {
        Result result = new Result();
        // If "id" is absent, oaid stays null even though the code reports success.
        result.oaid = bundle.getString("id");
        return result;
      }
      String message = bundle.getString("message");
      if (!TextUtils.isEmpty(message)) {
        Logger.getInstance().print(message);
      }
    } catch (Exception e) {
      // Exceptions from acquiring the client, making the call or reading the bundle are logged and
      // end in null. Errors are not caught here.
      Logger.getInstance().log(1, e, "getOaid failed");
    }
    return null;
  }

  @Override
  public final boolean isSupported(Context context) {
    // Supported from Android 10 on; no provider lookup is done.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }
}
