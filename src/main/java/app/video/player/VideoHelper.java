/*
 * Helper that takes a player session, its params and a speed; bindSpeed has an empty body, so
 * calling it changes nothing.
 */
package app.video.player;

import com.velbeno.gifshow.video.playback.PlayerParams;
import com.velbeno.gifshow.video.playback.PlayerSession;

public final class VideoHelper {

    public static void bindSpeed(PlayerSession session, PlayerParams params, double speed) {
    }
}
