/*
 * Final class with no members of its own that exposes one eagerly created instance through
 * INSTANCE.
 */
package merchant.account;

import org.jetbrains.annotations.NotNull;

public final class SharedInstance {

    @NotNull
    public static final SharedInstance INSTANCE = new SharedInstance();
}
