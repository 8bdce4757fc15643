package app.spring.effort;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

@kotlin.e_2
public interface IntentLauncher {
    void launch(@NotNull Context context, @NotNull Intent intent);
}
