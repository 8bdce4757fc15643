/*
 * Holds only one eagerly created INSTANCE and has no other members.
 */
package app.home3;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
