package com.velbeno.gifshow.push.badge;

/**
 * A launcher-specific way of showing the unread count on the app icon.
 */
public interface Badger {
}
