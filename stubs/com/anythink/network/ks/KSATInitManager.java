/* Stand-in for TopOn's Kuaishou adapter: keeps the custom controller it is given. */
package com.anythink.network.ks;

public final class KSATInitManager {
  private static final KSATInitManager instance = new KSATInitManager();
  private KSATCustomController customController;

  public static KSATInitManager getInstance() {
    return instance;
  }

  public void setKSATCustomController(KSATCustomController customController) {
    this.customController = customController;
  }

  public KSATCustomController getKSATCustomController() {
    return customController;
  }
}
