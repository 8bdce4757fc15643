package app.growth;

/**
 * Names the growth feature's Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class GrowthStagHolder {

    private GrowthStagHolder() {
    }
}
