package com.velbeno.gifshow.share;

/**
 * The hot-patch key under which a patch may fill a share image source's default texts
 * (app.share4.ShareConfigApplier).
 */
public final class ShareConfigHelper {
    private ShareConfigHelper() {
    }
}
