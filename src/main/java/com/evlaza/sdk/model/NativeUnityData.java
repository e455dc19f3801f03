package com.evlaza.sdk.model;

/**
 * User origin sent to the game as NativeUserOrigin.
 */
public class NativeUnityData {
    private final String linkParams;
    private final String utmSource;
    private final String channelId;

    public NativeUnityData(String linkParams, String utmSource, String channelId) {
        this.linkParams = linkParams;
        this.utmSource = utmSource;
        this.channelId = channelId;
    }
}
