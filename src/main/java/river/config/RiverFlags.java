package river.config;

/**
 * The hot-patch key under which RiverEventManager lets a patch decide the new-core switch.
 */
public final class RiverFlags {
    public static final RiverFlags INSTANCE = new RiverFlags();

    private RiverFlags() {
    }
}
