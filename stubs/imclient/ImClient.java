package imclient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.factory.Readiness;
import app.garnevio.ImListener;
import imsender.ImSender;
import sharemodel.ShareRequest;

/**
 * Stand-in for the IM SDK client (IOC plugin 2030366997) that sends a photo to IM contacts. There is
 * no IM server here: a request is kept as sent and no answer comes, so its listener stays
 * registered until its page goes away.
 */
public class ImClient implements ImSender, Readiness {
    public final Map<String, List<ImListener>> listeners = new ConcurrentHashMap<>();
    public final List<ShareRequest> sentRequests = new CopyOnWriteArrayList<>();

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void registerListener(String transaction, ImListener listener) {
        listeners.computeIfAbsent(transaction, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    @Override
    public void unregisterListener(String transaction, ImListener listener) {
        List<ImListener> forTransaction = listeners.get(transaction);
        if (forTransaction != null) {
            forTransaction.remove(listener);
            if (forTransaction.isEmpty()) {
                listeners.remove(transaction);
            }
        }
    }

    public void sendShareRequest(ShareRequest request) {
        sentRequests.add(request);
    }
}
