/*
 * Static helpers that operate on a ScrollController and hold no state.
 */
package app.atlas;

public final class AtlasScrollHelper {
    public static void stop(ScrollController scrollController) {
    }

    public static void scrollTo(ScrollController scrollController, int scrollX, int scrollY) {
    }
}
