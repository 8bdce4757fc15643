/*
 * Controller lifecycle contract that also exposes a non-null, typed touch handler and gesture
 * callback.
 */
package ui.panel;


import org.jetbrains.annotations.NotNull;

public interface BaseController<GC extends GestureCallback, CC extends TouchEventHandler> {
    void create();
    void onAttach();
    void onDetach();
    void destroy();
    @NotNull
    CC getTouchHandler();
    @NotNull
    GC getGestureCallback();
}
