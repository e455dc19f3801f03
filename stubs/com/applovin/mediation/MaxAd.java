// Stand-in for AppLovin MAX's ad: the ad unit id and the format name.
package com.applovin.mediation;

public class MaxAd {
  private final String adUnitId;
  private final String format;

  public MaxAd(String adUnitId, String format) {
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public String getFormat() {
    return format;
  }
}
