/*
 * Listener told when a React reload starts or ends, and when loading finishes along with its root
 * view.
 */
package app.garsalin;

import com.facebook.react.ReactRootView;

public interface ReactLoadListener {
    public void onReloadState(boolean isReloading);

    public void onLoaded(boolean isLoaded, ReactRootView rootLayout);
}
