package imclient;

import android.app.Activity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.factory.Readiness;
import app.garnevio.ImListener;
import app.immodel.ShareTarget;
import imsender.ImSender;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import sharemodel.ShareRequest;

/**
 * Stand-in for the IM SDK client (IOC plugin 2030366997) that sends a photo to IM contacts. There is
 * no IM server here: a request is kept as sent and no answer comes, so its listener stays
 * registered until its page goes away. Share targets are what was put in shareTargets.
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

    /** Sends a share from a page; the picker a real client shows for no targets is not shown here. */
    public void share(Activity activity, ShareRequest request) {
        sendShareRequest(request);
    }

    /** The recent IM targets a share panel offers (set by whoever knows them; none here). */
    public final BehaviorSubject<List<ShareTarget>> shareTargets =
            BehaviorSubject.createDefault(Collections.<ShareTarget>emptyList());

    public List<ShareTarget> getShareTargets() {
        return shareTargets.getValue();
    }

    public Observable<List<ShareTarget>> observeShareTargets() {
        return shareTargets;
    }
}
