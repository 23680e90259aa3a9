/*
 * Stand-in for the TopOn (AnyThink) ad SDK, an ad service that cannot be had here: the members
 * the app calls. Ads "load" at once and show a plain placeholder that the user can close.
 */
package com.anythink.core.api;

/** What the SDK tells of one ad: its placement and a network-side id. */
public class ATAdInfo {
  private final String placementId;
  private final String showId;
  private final double ecpm;

  public ATAdInfo(String placementId, String showId, double ecpm) {
    this.placementId = placementId;
    this.showId = showId;
    this.ecpm = ecpm;
  }

  public String getTopOnPlacementId() {
    return placementId;
  }

  public double getEcpm() {
    return ecpm;
  }

  @Override
  public String toString() {
    return "ATAdInfo{" + placementId + ", " + showId + "}";
  }
}
