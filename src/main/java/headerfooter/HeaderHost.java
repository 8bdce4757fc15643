package headerfooter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import push.PushMessageRegistry;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1989170423), the id under which
 * start-up modules register push listeners: the listeners by message type.
 */
public class HeaderHost implements PushMessageRegistry {
    public final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void register(Listener listener, String messageType) {
        listeners.computeIfAbsent(messageType, type -> new CopyOnWriteArrayList<>()).add(listener);
    }
}
