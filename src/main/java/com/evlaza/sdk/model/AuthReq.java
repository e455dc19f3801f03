/*
 * Read-only holder of the game's auth request; with no constructor or setters here, the getters
 * return null until the fields are filled from outside.
 */
package com.evlaza.sdk.model;

import java.util.List;

/**
 * The game's auth request, e.g. {"authType":"facebook","permissions":["public_profile"]}.
 */
public class AuthReq {
    private String authType;
    private List<String> permissions;

    public String getAuthType() {
        return authType;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}
