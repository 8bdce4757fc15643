package app.tracking;

/**
 * Names the registration of the live common models' Stag factory in GsonRegistry, for the patch hook.
 */
public final class BelvoZoModelGate {

    private BelvoZoModelGate() {
    }
}
