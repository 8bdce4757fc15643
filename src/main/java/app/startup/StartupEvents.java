package app.startup;

/** Events of the app's start, posted on the event bus. */
public final class StartupEvents {

    private StartupEvents() {
    }

    /** The start reached a stage; stage 2 means the start succeeded. */
    public static class StartupEvent {
        public final int stage;

        public StartupEvent(int stage) {
            this.stage = stage;
        }
    }
}
