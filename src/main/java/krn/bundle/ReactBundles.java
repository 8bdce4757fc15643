/*
 * Holds one static React business config that pairs BundleValidator with BundleUpdateListener
 * under fixed identifiers.
 */
package krn.bundle;

import org.jetbrains.annotations.NotNull;

import bizconfig.BizConfig;

public final class ReactBundles {

    @NotNull
    public static final BizConfig REACT_CONFIG = new BizConfig(
            "rt", "react",
            new BundleValidator(),
            new BundleUpdateListener()
    );

    /**
     * Returns the same static instance on every call.
     */
    @NotNull
    public static final BizConfig getReactConfig() {
        return REACT_CONFIG;
    }
}
