/*
 * Callback interface with no-argument hooks for a page being bound, unbound and released.
 */
package app.pager2;

public interface PageLifecycleListener {
    void onBind();

    void onRelease();

    void onUnbind();
}
