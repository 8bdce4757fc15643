package bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners told of the calls that KRN pages make to native bridges.
 */
public final class BridgeListenerRegistry {
    private static final BridgeListenerRegistry INSTANCE = new BridgeListenerRegistry();

    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    private BridgeListenerRegistry() {
    }

    public static BridgeListenerRegistry getInstance() {
        return INSTANCE;
    }
}
