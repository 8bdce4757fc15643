/*
 * Opens SharedPreferences by name and mode, and lists the keys held by a given SharedPreferences
 * instance.
 */
package app.dependencies;

import android.content.SharedPreferences;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Thin abstraction over Android's {@link SharedPreferences} API.
 */
@kotlin.Metadata
public interface PreferenceStore {
    @NotNull
    List<String> getAllKeys(@NotNull SharedPreferences preferences);

    @NotNull
    SharedPreferences getSharedPreferences(@NotNull String name, int mode);
}
