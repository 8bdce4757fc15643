package com.velbeno.gifshow.webview.cookie;

/**
 * Holds the patch key of the logout cookie wipe (ForceRemoveCookiesTask); nothing calls a member of
 * it.
 */
public final class CacheStats {
}
