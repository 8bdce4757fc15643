package prerequest;

import java.util.HashMap;

/**
 * Times and results of the home page's pre-requests, by request, until they are reported with
 * the home page's launch time (then active turns false and they are cleared).
 */
public final class PreRequestStats {
    public static final PreRequestStats INSTANCE = new PreRequestStats();

    public static boolean active = true;
    public static long prerequestStart;
    public static final HashMap<String, Long> prerequestTimestamps = new HashMap<>();
    public static final HashMap<String, Long> preresponseTimestamps = new HashMap<>();
    public static final HashMap<String, Long> prerequestCost = new HashMap<>();
    public static final HashMap<String, Boolean> prerequestNoNet = new HashMap<>();
    public static final HashMap<String, HashMap<String, Boolean>> prerequestHitInfo = new HashMap<>();

    private PreRequestStats() {
    }
}
