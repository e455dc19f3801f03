package com.evlaza.sdk.model;

/**
 * A local notification from the game; status 0 adds it, 1 removes it.
 */
public class NotificationData {
    public String id;
    public int status;
}
