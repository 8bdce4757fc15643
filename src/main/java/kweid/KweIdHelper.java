package kweid;

/** The device-id SDK's name: its patch hook, used when the identity has no SDK name yet. */
public final class KweIdHelper {

    private KweIdHelper() {
    }
}
