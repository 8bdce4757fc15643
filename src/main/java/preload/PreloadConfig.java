package preload;

/**
 * The KSK asset manager's preload settings: the global preload switch (off: no preload for any
 * reason) and whether assets may have sub-assets. One instance for the process, read on each call.
 */
public final class PreloadConfig {

    public static final Companion Companion = new Companion();

    private static final PreloadConfig INSTANCE = new PreloadConfig();

    public volatile boolean enabled = true;
    public volatile boolean supportSub;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSupportSub() {
        return supportSub;
    }

    public static final class Companion {
        private Companion() {
        }

        public PreloadConfig getInstance() {
            return INSTANCE;
        }

        public PreloadConfig getConfig() {
            return INSTANCE;
        }
    }
}
