/* Stand-in for the Kuaishou ad SDK: the app's answers on what the SDK may read. */
package com.kwad.sdk.api;

public abstract class KsCustomController {
  public boolean canReadInstalledPackages() {
    return true;
  }
}
