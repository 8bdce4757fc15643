/*
 * Tests the event path through KRN runtimes. Sending an event reaches the JS listener of each
 * runtime registered with the instance manager. Through the static listener list, it also reaches
 * each record of the same type, and records whose bridge was destroyed are dropped. App lifecycle
 * changes send the native background and foreground events to matching records. A listener added
 * through the bridge context receives events until it is removed. Records go straight into the
 * shared static list, so each test removes the ones it added to keep later tests clean.
 */
package app.krn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.lifecycle.AppLifecycleManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.bridge.BridgeParams;
import app.bundle.BundleManager;
import app.events.EventListener2;
import app.events.EventSender;
import app.kds.bridge.GlobalBridgeContextProvider;
import bridgecore.AbstractBridgeContext;
import krnenv.KrnEnv;

@RunWith(RobolectricTestRunner.class)
public class EventForwarderTest {

    @Test
    public void eventGoesToEveryInstanceAndToListenersOfItsTypeWhileDestroyedOnesArePruned() {
        // Two runtimes are started but only live is registered as an instance. The raw event
        // therefore reaches live's JS listener and never dead's, whose listener would log "dead".
        ReactInstanceManager live = KrnInstanceManager.startRuntime();
        ReactInstanceManager dead = KrnInstanceManager.startRuntime();
        KrnEnv.INSTANCE.getInstanceManager().addInstance(new KrnReactInstance("shop", JsFramework.REACT, false, live));
        List<String> received = new ArrayList<>();
        live.getCurrentReactContext().addJsEventListener((name, data) -> received.add(name + ":" + data));
        dead.getCurrentReactContext().addJsEventListener((name, data) -> received.add("dead " + name));
        // Three records are added: one matching record on live, one of another type on live, and
        // one matching record on the runtime whose bridge is destroyed next.
        EventDispatcher2.ListenerRecord liveRecord = record(live, "orderChanged", "onOrder");
        EventDispatcher2.ListenerRecord otherType = record(live, "stockChanged", "onStock");
        EventDispatcher2.ListenerRecord deadRecord = record(dead, "orderChanged", "onOrderDead");
        ((CatalystInstanceImpl) dead.getCurrentReactContext().getCatalystInstance()).destroy();

        new EventForwarder().send("orderChanged", "{\"id\":1}");

        // Order matters: the raw instance event comes first, then the onOrder record with the same
        // data. The stockChanged record does not match, and the destroyed bridge's record sends
        // nothing.
        assertEquals(List.of("orderChanged:{\"id\":1}", "onOrder:{\"id\":1}"), received);
        // The send prunes the record whose bridge is gone; live records stay, so the test removes
        // them by hand.
        assertFalse(EventDispatcher2.listeners.contains(deadRecord));
        EventDispatcher2.listeners.remove(liveRecord);
        EventDispatcher2.listeners.remove(otherType);
    }

    @Test
    public void appToBackgroundSendsNativeBackgroundToListenersOnEachLiveInstance() {
        ReactInstanceManager live = KrnInstanceManager.startRuntime();
        // other is never registered with the instance manager, so its background record must not
        // fire even though its type matches.
        ReactInstanceManager other = KrnInstanceManager.startRuntime();
        KrnEnv.INSTANCE.getInstanceManager().addInstance(new KrnReactInstance("shop", JsFramework.REACT, false, live));
        List<String> received = new ArrayList<>();
        live.getCurrentReactContext().addJsEventListener((name, data) -> received.add(name));
        other.getCurrentReactContext().addJsEventListener((name, data) -> received.add("not kept " + name));
        EventDispatcher2.ListenerRecord background = record(live, "native_background", "onBackground");
        EventDispatcher2.ListenerRecord foreground = record(live, "native_foreground", "onForeground");
        EventDispatcher2.ListenerRecord notKept = record(other, "native_background", "onOtherBackground");
        // AppLifecycleManager watches the Application it was first given; each test has a new one.
        AppLifecycleManager.INSTANCE.addObserver(BundleManager.instance);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Drops anything sent during activity setup so only the transitions below are counted.
        received.clear();

        // Stopping the only activity moves the app to the background, which fires just the
        // native_background record on live.
        activity.pause().stop();
        assertEquals(List.of("onBackground"), received);
        // Starting the activity again brings the app forward and appends onForeground after
        // onBackground.
        activity.start();
        assertEquals(List.of("onBackground", "onForeground"), received);
        EventDispatcher2.listeners.removeAll(List.of(background, foreground, notKept));
    }

    /**
     * Builds a record from the runtime's current context and its bridge, both held through weak
     * references so the record does not keep them alive, plus the event type and JS listener name.
     * The record is added to the static list, and the caller must remove it afterwards.
     */
    private static EventDispatcher2.ListenerRecord record(ReactInstanceManager manager, String type, String listener) {
        EventDispatcher2.ListenerRecord record = new EventDispatcher2.ListenerRecord(
                new WeakReference<>(manager.getCurrentReactContext()),
                new WeakReference<>(manager.getCurrentReactContext().getCatalystInstance()), type, listener);
        EventDispatcher2.listeners.add(record);
        return record;
    }
    @Test
    public void aPageListenerAddedThroughTheBridgeContextGetsTheEmittedEventUntilRemoved() {
        ReactInstanceManager page = KrnInstanceManager.startRuntime();
        List<String> received = new ArrayList<>();
        page.getCurrentReactContext().addJsEventListener((name, data) -> received.add(name + ":" + data));
        // The add, the send and the remove all go through components of this one global bridge
        // context.
        AbstractBridgeContext context = (AbstractBridgeContext) GlobalBridgeContextProvider.instance.getBridgeContext();
        BridgeParams params = new BridgeParams();
        params.type = "cartChanged";
        params.listener = "onCart";
        context.getComponent(EventListener2.class).addListener(page.getCurrentReactContext(),
                page.getCurrentReactContext().getCatalystInstance(), params);

        context.getComponent(EventSender.class).send("cartChanged", "{\"n\":1}");
        // After removal the second send, with n=2, reaches nothing. page is not a registered
        // instance either, so only the first listener call is recorded.
        context.getComponent(EventListener2.class).removeListener(page.getCurrentReactContext().getCatalystInstance(), params);
        context.getComponent(EventSender.class).send("cartChanged", "{\"n\":2}");

        assertEquals(List.of("onCart:{\"n\":1}"), received);
    }
}
