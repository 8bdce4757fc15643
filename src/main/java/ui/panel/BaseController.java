package ui.panel;

import component.GestureComponent;
import component.TouchComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Lifecycle plus the touch and gesture components, which getters must never return as null.
 */
public interface BaseController<GC extends GestureComponent, CC extends TouchComponent> {
    void create();
    void onAttach();
    void onDetach();
    void destroy();
    @NotNull
    CC getTouchHandler();
    @NotNull
    GC getGestureCallback();
}
