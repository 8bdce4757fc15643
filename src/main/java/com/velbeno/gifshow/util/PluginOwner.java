package com.velbeno.gifshow.util;

/**
 * Holds the load state of a plugin: 1 while it loads, 2 once it is ready (OwnerStateCallback).
 */
public class PluginOwner {
    public int state;
}
