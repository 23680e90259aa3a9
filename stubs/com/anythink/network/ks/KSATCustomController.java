/* Stand-in for TopOn's Kuaishou adapter: gives the Kuaishou SDK the app's controller. */
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
  public abstract KsCustomController getKsCustomeController();
}
