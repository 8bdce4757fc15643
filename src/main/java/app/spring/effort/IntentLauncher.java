/*
 * Contract for actions that act on an intent using a supplied context.
 */
package app.spring.effort;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface IntentLauncher {
    void launch(@NotNull Context context, @NotNull Intent intent);
}
