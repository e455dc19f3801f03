package com.evlaza.max;

/**
 * The MAX ad unit ids, one per ad format. Any of them may be null when not configured.
 */
public class AdConfig {
    public final String rewardUnitId;
    public final String interstitialUnitId;
    public final String mrecUnitId;
    public final String bannerUnitId;

    public AdConfig(String rewardUnitId, String interstitialUnitId, String mrecUnitId,
                    String bannerUnitId) {
        this.rewardUnitId = rewardUnitId;
        this.interstitialUnitId = interstitialUnitId;
        this.mrecUnitId = mrecUnitId;
        this.bannerUnitId = bannerUnitId;
    }
}
