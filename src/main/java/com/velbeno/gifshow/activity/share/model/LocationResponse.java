package com.velbeno.gifshow.activity.share.model;

/**
 * The server's answer to a location search made while sharing.
 */
public class LocationResponse {
}
