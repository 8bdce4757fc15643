/*
 * Supplies the starting value of BundleManager's lazily built listener map. It is a no-argument
 * function object with one shared INSTANCE, and each invoke returns a new, empty ConcurrentHashMap
 * from bundle id to listener list.
 */
package app.bundle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class ListenerMapProvider extends Lambda<java.util.concurrent.ConcurrentHashMap<java.lang.String, java.util.ArrayList<UpdatePromptListener>>> implements kotlin.jvm.functions.Function0<java.util.concurrent.ConcurrentHashMap<java.lang.String, java.util.ArrayList<UpdatePromptListener>>> {

    public static final ListenerMapProvider INSTANCE = new ListenerMapProvider();

    public ListenerMapProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final java.util.concurrent.ConcurrentHashMap<java.lang.String, java.util.ArrayList<UpdatePromptListener>> invoke() {
        Object obj;
        obj = com.kwai.robust.PatchProxy.apply(this, ListenerMapProvider.class, "1");
        // Any return from the hook other than the PatchProxyResult.class marker is used in place
        // of a new map.
        if (obj != com.kwai.robust.PatchProxyResult.class) {
            return (java.util.concurrent.ConcurrentHashMap<java.lang.String, java.util.ArrayList<UpdatePromptListener>>) obj;
        }
        return new java.util.concurrent.ConcurrentHashMap<>();
    }
}
