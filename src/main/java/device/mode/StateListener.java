/*
 * Callback that receives the current state as a non-null string; DEFAULT refers to the shared
 * Holder singleton.
 */
package device.mode;

import org.jetbrains.annotations.NotNull;

public interface StateListener {
    void onStateChanged(@NotNull String currentState);

    public final class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    @NotNull
    Holder DEFAULT = Holder.INSTANCE;
}
