/*
 * Checks the asset load callbacks. A strong callback turns a KskError into a KskException carrying
 * its message on the Single's emitter. A weak callback whose subscriber reference is empty takes a
 * success and an error without throwing. Stage callbacks reach the load listener under a method of
 * the same name, in call order.
 */
package app.loader;

import static org.junit.Assert.assertEquals;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.kop.pecan.model.KskError;
import com.kwai.kop.pecan.model.KskException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.observers.TestObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoadCallbackTest {

    @Test
    public void strongCallbackPassesTheErrorAsKskException() {
        List<SingleEmitter<KskAsset>> emitter = new ArrayList<>();
        // Single.create hands its emitter to the list, so emitter.get(0) is the one the subscribed
        // observer listens to.
        TestObserver<KskAsset> observer = Single.<KskAsset>create(emitter::add).test();

        new StrongLoadCallback(emitter.get(0), null).onError(new KskError(3, 7, "no bundle"));

        observer.assertError(e -> e instanceof KskException && e.getMessage().contains("no bundle"));
    }

    @Test
    public void weakCallbackWhoseSubscriberWasCollectedDropsTheResult() {
        // An empty WeakReference stands for a collected subscriber; the test passes if neither
        // call throws.
        WeakLoadCallback callback = new WeakLoadCallback(new WeakReference<>(null), null);
        callback.onSuccess(new KskAsset());
        callback.onError(new KskError(1, "x"));
    }

    @Test
    public void stageEventsReachTheListenerUnderTheirOwnStage() {
        List<String> seen = new ArrayList<>();
        // The proxy records the name of each listener method invoked, in call order.
        ksk.loader.KskLoadListener listener = (ksk.loader.KskLoadListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{ksk.loader.KskLoadListener.class},
                (proxy, method, args) -> seen.add(method.getName()));
        // No emitter is given, because only stage methods are called on this callback.
        StrongLoadCallback callback = new StrongLoadCallback(null, listener);
        callback.onLoadFromDbStart();
        callback.onLoadFromDbCompleted(null);
        callback.onAirInterfaceStart();
        assertEquals(List.of("onLoadFromDbStart", "onLoadFromDbCompleted", "onAirInterfaceStart"), seen);
    }
}
