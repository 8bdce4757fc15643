/*
 * Shared state for network-change detection: a lock object and the last seen network key, which
 * stays null until the first store.
 */
package network.keyconfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LastNetworkKeyHolder {
    @NotNull
    public static final LastNetworkKeyHolder LOCK = new LastNetworkKeyHolder();
    @Nullable
    public static String lastNetworkKey = null;
}
