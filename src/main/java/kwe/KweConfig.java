package kwe;

/** The device-id SDK's setup: the suffix of the SDK name it reports. */
public final class KweConfig {

    private static final KweConfig INSTANCE = new KweConfig();

    public String idSuffix = "a1";

    public static KweConfig getInstance() {
        return INSTANCE;
    }
}
