/*
 * Supplies a non-null Preferences store for a given name and integer mode.
 */
package app.switchconfig;

import org.jetbrains.annotations.NotNull;

public interface PreferencesProvider {

    @NotNull
    public Preferences getPreferences(@NotNull String name, int mode);

}
