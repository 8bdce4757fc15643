/*
 * Offers attach and detach for a GzoneTabLifecycle, both with empty bodies, so calling them has no
 * effect.
 */
package app.live.gzone;

public final class GzoneLifecycleUtils {

    public static void attach(GzoneTabLifecycle lifecycle) {}

    public static void detach(GzoneTabLifecycle lifecycle) {}
}
