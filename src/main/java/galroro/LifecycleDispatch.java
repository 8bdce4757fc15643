/*
 * Static entry points, each taking a lifecycle listener, for resume and pause dispatch.
 */
package galroro;

public final class LifecycleDispatch {
    public static void dispatchResume(LifecycleListener listener) {
    }

    public static void dispatchPause(LifecycleListener listener) {
    }
}
