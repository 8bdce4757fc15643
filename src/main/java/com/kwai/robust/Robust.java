package com.kwai.robust;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hot-patch framework. No patch is ever installed here (see PatchProxy), so the app has no
 * patch base id.
 */
public final class Robust {

    private static final Robust INSTANCE = new Robust();

    private final Map<Class<?>, ChangeQuickRedirect> redirects = new ConcurrentHashMap<>();

    private Robust() {
    }

    public static Robust get() {
        return INSTANCE;
    }

    public String getRobustId(Context context) {
        return "";
    }

    public boolean containsChangeQuickRedirect(Class<?> type) {
        return redirects.containsKey(type);
    }

    /** Installs a redirect for a class; PatchProxy, with no patch here, still runs every body. */
    public void addChangeQuickRedirect(Class<?> type, ChangeQuickRedirect redirect) {
        redirects.put(type, redirect);
    }
}
