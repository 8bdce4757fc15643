/*
 * Holds process-wide static state: an optional application Context plus debuggable and enabled
 * flags. The getters on the shared instance return these static fields, so every caller sees the
 * same values.
 */
package app.switchconfig;

import android.content.Context;

public final class AppContextHolder {
    public static boolean debuggable;
    public static boolean enabled;
    @org.jetbrains.annotations.Nullable
    public static Context appContext;
    @org.jetbrains.annotations.NotNull
    public static final AppContextHolder instance = new AppContextHolder();

    @org.jetbrains.annotations.Nullable
    public final Context getContext() {
        return appContext;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isDebuggable() {
        return debuggable;
    }
}
