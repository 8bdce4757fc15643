/*
 * Refresh callback given the RefreshType and whether the user triggered it.
 */
package refresh.callback;

import com.velbeno.gifshow.refresh.RefreshType;

import org.jetbrains.annotations.NotNull;

public interface RefreshListener {
    void onRefresh(@NotNull RefreshType type, boolean byUser);
}
