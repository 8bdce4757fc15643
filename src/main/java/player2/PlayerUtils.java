/*
 * Helpers that ignore the controller passed in. The type name is always "unknown", looping and
 * prepared are always false, and size updates do nothing.
 */
package player2;

public final class PlayerUtils {
    public static String getTypeName(MediaPlayerController mediaPlayerController) {
        return "unknown";
    }

    public static boolean isLooping(MediaPlayerController mediaPlayerController) {
        return false;
    }

    public static boolean isPrepared(MediaPlayerController mediaPlayerController) {
        return false;
    }

    public static void updateSize(MediaPlayerController mediaPlayerController, int width, int height) {
    }
}
