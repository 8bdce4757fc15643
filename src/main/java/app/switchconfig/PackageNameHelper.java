/*
 * Returns the application's package name, taken from the Context stored in AppContextHolder. It
 * falls back to a fixed package string when no Context is set or when the Context reports null.
 */
package app.switchconfig;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class PackageNameHelper {

    @org.jetbrains.annotations.NotNull
    public static final String getPackageName() {
        Object apply = PatchProxy.apply(null, PackageNameHelper.class, "2");
        String packageName;
        if (apply != PatchProxyResult.class) {
            packageName = (String)apply;
        } else {
            Context context = AppContextHolder.instance.getContext();
            String name;
            if (context != null) {
                name = context.getPackageName();
            } else {
                name = null;
            }

            // This check covers both a missing Context and a null from getPackageName, so this
            // path never returns null.
            if (name == null) {
                name = "com.kwai.kmp.switchconfig";
            }

            packageName = name;
        }

        return packageName;
    }
}
