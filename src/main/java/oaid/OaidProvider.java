package oaid;

import android.content.Context;

import androidx.annotation.NonNull;

/** One vendor's way to read the device's OAID (the anonymous advertising id). */
public interface OaidProvider {

  /** The OAID read, or null when the vendor's service answered nothing. */
  Result fetchOaid(@NonNull Context context);

  boolean isSupported(Context context);

  final class Result {
    public String oaid;
  }
}
