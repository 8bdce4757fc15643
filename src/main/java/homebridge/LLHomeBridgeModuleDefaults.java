package homebridge;

/**
 * The home bridge's name, the namespace its pages call it under.
 */
public final class LLHomeBridgeModuleDefaults {
    private LLHomeBridgeModuleDefaults() {
    }

    public static String getName(LLHomeBridgeModule module) {
        return "llHome";
    }
}
