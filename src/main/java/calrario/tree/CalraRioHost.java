package calrario.tree;

import app.util5.Consumer;

import app.event4.AtomicEventGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import state.StateManager;

import viewstate.CacheManager;
import viewstate.ViewStateHolder;

/**
 * Host of a CalraRio tree, exposing its pager controller, state, cache and gesture state.
 */
public interface CalraRioHost extends CalraRioFragmentHost {
    void setNavigationEnabled(boolean enabled);

    @NotNull
    AtomicEventGroup getPagerController();

    @NotNull
    StateManager getStateManager();

    @NotNull
    CacheManager getCacheManager();

    @NotNull
    ViewStateHolder getGestureState();

    void executeWithLoading(boolean loading, @Nullable Consumer<Runnable> consumer);
}
