/*
 * Static helper holding a bindView entry point that takes a ViewHost.
 */
package view.binding;

public final class ViewHelper {
    public static void bindView(ViewHost host) {
    }
}
