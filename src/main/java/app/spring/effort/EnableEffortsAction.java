/*
 * Tags an intent with type "EnableEfforts", re-enables its target component if it was disabled,
 * then starts it; INSTANCE is a shared stateless instance.
 */
package app.spring.effort;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EnableEffortsAction implements IntentLauncher {
    @NotNull
    public static final EnableEffortsAction INSTANCE = new EnableEffortsAction();

    @Override
    public void launch(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.putExtra("type", "EnableEfforts");
        ComponentName component = intent.getComponent();
        // The intent must name an explicit component; checkNotNull throws before any package or
        // launch work otherwise.
        Intrinsics.checkNotNull(component);
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        // State 2 is the disabled state; resetting to 0 restores the manifest default, and flag 1
        // avoids killing the app, so the launch below can resolve the component.
        if (packageManager.getComponentEnabledSetting(component) == 2) {
            packageManager.setComponentEnabledSetting(component, 0, 1);
        }
        context.startActivity(intent);
    }
}
