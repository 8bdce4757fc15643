package app.krn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import krnenv.KrnEnv;

@RunWith(RobolectricTestRunner.class)
public class EventForwarderTest {

    @Test
    public void eventGoesToEveryInstanceAndToListenersOfItsTypeWhileDestroyedOnesArePruned() {
        ReactInstanceManager live = KrnInstanceManager.startRuntime();
        ReactInstanceManager dead = KrnInstanceManager.startRuntime();
        KrnEnv.INSTANCE.getInstanceManager().addInstance(new KrnReactInstance("shop", JsFramework.REACT, false, live));
        List<String> received = new ArrayList<>();
        live.getCurrentReactContext().addJsEventListener((name, data) -> received.add(name + ":" + data));
        dead.getCurrentReactContext().addJsEventListener((name, data) -> received.add("dead " + name));
        EventDispatcher2.ListenerRecord liveRecord = record(live, "orderChanged", "onOrder");
        EventDispatcher2.ListenerRecord otherType = record(live, "stockChanged", "onStock");
        EventDispatcher2.ListenerRecord deadRecord = record(dead, "orderChanged", "onOrderDead");
        ((CatalystInstanceImpl) dead.getCurrentReactContext().getCatalystInstance()).destroy();

        new EventForwarder().send("orderChanged", "{\"id\":1}");

        assertEquals(List.of("orderChanged:{\"id\":1}", "onOrder:{\"id\":1}"), received);
        assertFalse(EventDispatcher2.listeners.contains(deadRecord));
        EventDispatcher2.listeners.remove(liveRecord);
        EventDispatcher2.listeners.remove(otherType);
    }

    private static EventDispatcher2.ListenerRecord record(ReactInstanceManager manager, String type, String listener) {
        EventDispatcher2.ListenerRecord record = new EventDispatcher2.ListenerRecord(
                new WeakReference<>(manager.getCurrentReactContext()),
                new WeakReference<>(manager.getCurrentReactContext().getCatalystInstance()), type, listener);
        EventDispatcher2.listeners.add(record);
        return record;
    }
}
