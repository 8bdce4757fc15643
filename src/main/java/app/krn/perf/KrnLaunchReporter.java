package app.krn.perf;

/**
 * Reports KRN's launch cost; its one step (submit KrnInitLaunchFinishTask with the time since
 * launch) runs in KrnInitializerPluginImpl.onShown under this class's patch key.
 */
public final class KrnLaunchReporter {
    private KrnLaunchReporter() {
    }
}
