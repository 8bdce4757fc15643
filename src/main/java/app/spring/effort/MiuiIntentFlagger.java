/*
 * On MIUI builds, adds flag 2 to the intent through its reflective addMiuiFlags method; it never
 * starts anything itself.
 */
package app.spring.effort;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import rom.RomUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MiuiIntentFlagger implements IntentLauncher {
    @NotNull
    public static final MiuiIntentFlagger INSTANCE = new MiuiIntentFlagger();

    @Override
    public void launch(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any Throwable, such as NoSuchMethodException on builds without addMiuiFlags, is
        // swallowed, and the intent is left as it was.
        try {
            if (RomUtils.isMiui()) {
                intent.getClass().getDeclaredMethod("addMiuiFlags", new Class[]{Integer.TYPE}).invoke(intent, new Object[]{2});
            }
        } catch (Throwable unused) {
        }
    }
}
