package app.garsalin;

import com.facebook.react.e_2;

/**
 * Receives reload-state changes and load results together with the root layout.
 */
public interface ReactLoadListener {
    public void onReloadState(boolean isReloading);

    public void onLoaded(boolean isLoaded, e_2 rootLayout);
}
