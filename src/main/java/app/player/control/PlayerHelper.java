/*
 * Holds static helpers taking a PlayerController, with a speed or a position for two of them.
 */
package app.player.control;

public final class PlayerHelper {

    public static void setSpeed(PlayerController player, int speed) {

    }

    public static void seekTo(PlayerController player, int position) {

    }

    public static void reset(PlayerController player) {

    }
}
