package app.model;

/**
 * Names the magic-face models' Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class MagicStagHolder {

    private MagicStagHolder() {
    }
}
