package app.liveplayer;

/**
 * The live plugin's player host that a live player view and its log reporter are built for
 * (LivePlayerLogReporter, KSRNLiveViewManager).
 */
public interface LivePlayerHost {
}
