package core;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

/** The container's core: its settings, as the app gave them at start, or the defaults before that. */
public final class YodaCore {

    public static final YodaCore instance = new YodaCore();

    private static final YodaInitConfig DEFAULT_CONFIG = new YodaInitConfig();

    private YodaCore() {
    }

    public YodaInitConfig getConfig() {
        YodaInitConfig config = Yoda.get().getConfig();
        return config != null ? config : DEFAULT_CONFIG;
    }
}
