package app.dex2oat;

/**
 * The app's registry of feature splits. Its steps run in the tasks and callbacks of this package
 * that name it as their patch key (RegisterFeatureCallbackTask, FeatureClassExceptionLogger, the
 * mapping and logging lambdas).
 */
public final class FeatureRegistry {

    public static final FeatureRegistry INSTANCE = new FeatureRegistry();

    private FeatureRegistry() {
    }
}
