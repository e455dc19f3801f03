package com.evlaza.sdk.model;

/**
 * A banner or MREC toggle from the game; status 1 shows, anything else hides.
 */
public class ToggleBanner {
    private String channel;
    private int status;

    public String getChannel() {
        return channel;
    }

    public int getStatus() {
        return status;
    }
}
