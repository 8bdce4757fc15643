/*
 * Static report entry points for network detection results, one taking a string key and value, the
 * other a float.
 */
package player.netdetection;

import com.kwai.video.netdetection.eveinterface.EveResultPlayerInterface;

// Both report methods are intentionally no-ops.
public final class EveResultReporter {
    public static void reportString(EveResultPlayerInterface erpi, String key, String value) {
    }

    public static void reportFloat(EveResultPlayerInterface erpi, Float value) {
    }
}
