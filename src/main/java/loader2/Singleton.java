/*
 * Exposes an eagerly created shared instance through the static INSTANCE field.
 */
package loader2;

import org.jetbrains.annotations.NotNull;

public final class Singleton {
    @NotNull
    public static final Singleton INSTANCE = new Singleton();
}
