package switchconfig.api;

import com.kwai.kmp.switchconfig.SwitchConfig;

/**
 * The switch library's lookup contract.
 */
public final class SwitchApi {
    private SwitchApi() {
    }

    /** Finds a switch in one of three layers: the source's cache, memory, or storage. */
    public interface Lookup {
        SwitchConfig getCachedSwitch(String switchKey);

        SwitchConfig getMemorySwitch(String switchKey);

        SwitchConfig getStorageSwitch(String switchKey);
    }
}
