/*
 * Reports, as a Boolean, whether the package manager can resolve the vendor OAID content-provider
 * authority. A missing package manager, or any thrown error, counts as false.
 */
package app.oaid.provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import base.CheckTask;

public final class ProviderCheck extends CheckTask {
  public ProviderCheck() {
    super(1);
  }

  @Override
  public final Object run(Object[] param) {
    try {
      // param[0] must be a Context. A wrong type or an empty array throws, is caught below and
      // gives false.
      Context context = (Context) param[0];
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ProviderInfo providerInfo = packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0);
        return (providerInfo != null);
      }
    } catch (Throwable e) {
      return false;
    }
    return false;
  }
}
