/*
 * Exposes a single shared instance of an otherwise empty class.
 */
package app.activity2;

import org.jetbrains.annotations.NotNull;

public final class SharedHolder {
    @NotNull
    public static final SharedHolder instance = new SharedHolder();
}
