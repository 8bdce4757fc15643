package plugins;

import log.KrnInitParams;

/** Shared services of the player kit: its log and the default of its switches. */
public final class KrnHub {
    /** Value of a player-kit switch that has not been delivered: off. */
    public static final boolean instances = false;

    private static final KrnInitParams playerKitLog = new KrnInitParams("KwaiPlayerKit");

    private KrnHub() {
    }

    public static KrnInitParams getPlayerKitLog() {
        return playerKitLog;
    }
}
