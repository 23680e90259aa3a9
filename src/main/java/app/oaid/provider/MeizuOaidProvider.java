/*
 * Reads an OAID from a vendor content provider. isSupported first asks the shared ProviderCheck
 * whether that provider's authority resolves, and fetchOaid then queries the provider and takes
 * the "value" column of the first row. fetchOaid returns null when the query gives no cursor or
 * throws; otherwise it returns a Result whose oaid may still be null.
 */
package app.oaid.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import logging.Logger;
import oaid.OaidProvider;
import util.IoUtils;

public final class MeizuOaidProvider implements OaidProvider {

  /**
   * The check is run through CheckTask.get, with the context as its single argument.
   */
  public final ProviderCheck providerCheck = new ProviderCheck();

  @Override
  public final Result fetchOaid(@NonNull Context cxt) {
    Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
    ContentResolver contentResolver = cxt.getContentResolver();
    Cursor cursor = null;
    try {
      // "oaid" is passed in the selectionArgs slot with no selection string, so the provider alone
      // decides how to use it.
      cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
      if (cursor == null) return null;
      Result result = new Result();
      String value = null;
      if (!cursor.isClosed()) {
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex("value");
        if (columnIndex >= 0) value = cursor.getString(columnIndex);
      }
      result.oaid = value;
      return result;
    } catch (Throwable e) {
      // Any Throwable is logged at level 1, not only Exceptions, and then ends in the null return
      // below.
      Logger.getInstance().log(1, e, "getOaid failed");
    } finally {
      // Runs on every exit path, including the early return when the query gave no cursor.
      IoUtils.Companion.close(cursor);
    }
    return null;
  }

  @Override
  public final boolean isSupported(Context context) {
    // A null context gives false at once, and the provider check never runs.
    return context != null && ((Boolean) providerCheck.get(new Object[]{context}));
  }
}
