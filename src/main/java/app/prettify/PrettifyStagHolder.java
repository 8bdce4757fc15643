package app.prettify;

/**
 * Names the prettify models' Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class PrettifyStagHolder {

    private PrettifyStagHolder() {
    }
}
