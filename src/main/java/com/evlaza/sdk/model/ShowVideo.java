package com.evlaza.sdk.model;

/**
 * A full-screen ad request from the game, and the rewarded result sent back to it.
 */
public class ShowVideo {
    private String channel;
    private int status;

    public ShowVideo(String channel, int status) {
        this.channel = channel;
        this.status = status;
    }

    public String getChannel() {
        return channel;
    }
}
