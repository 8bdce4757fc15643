/*
 * A single shared Callable, available as INSTANCE, that returns the string stored under
 * SharePanelInitInfo in DefaultPreferences, or "" when nothing is stored. initConfig passes the
 * result on as the backup url.
 */
package com.velbeno.gifshow.share.init;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.Callable;

import prefs.DefaultPreferences;

public final class SharePanelInitCallable<V> implements Callable {
    public static final SharePanelInitCallable INSTANCE = new SharePanelInitCallable<>();

    @Override
    public Object call() {
        Object apply = PatchProxy.apply(this, SharePanelInitCallable.class, "1");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return DefaultPreferences.preferences.getString("SharePanelInitInfo", "");
    }
}
