package app.live;

/**
 * Names the live feature's Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class LiveStagHolder {

    private LiveStagHolder() {
    }
}
