package app.framework;

/**
 * Names the framework models' Stag factory registration in GsonRegistry, for the patch hook.
 */
public final class FrameworkModelStag {

    private FrameworkModelStag() {
    }
}
