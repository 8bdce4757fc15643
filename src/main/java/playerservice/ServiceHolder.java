package playerservice;

import log.KrnInitParams;

/** The player kit's shared services: its log. */
public final class ServiceHolder {
    private static final KrnInitParams LOGGER = new KrnInitParams("KwaiPlayerKit");

    private ServiceHolder() {
    }

    public static KrnInitParams getLogger() {
        return LOGGER;
    }
}
