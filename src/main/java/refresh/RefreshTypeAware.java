package refresh;

import com.velbeno.gifshow.refresh.RefreshType;

/**
 * A list told how its next refresh was started.
 */
public interface RefreshTypeAware {
    void setRefreshType(RefreshType type);
}
