package app.stag;

/**
 * Runs before GsonRegistry adds the modules' Stag factories. The app has no Stag factories beyond
 * those GsonRegistry adds itself, so there is nothing to prepare.
 */
public final class StagInitializer {

    private StagInitializer() {
    }

    public static void init() {
    }
}
