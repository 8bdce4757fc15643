/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

public final class EmptySingleton {

    @NotNull
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}
