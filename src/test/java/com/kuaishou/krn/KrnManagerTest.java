/*
 * Checks that a side-bar status sent once reaches each preloaded instance as its own event.
 * Preloading two bundles posts work to the main looper, so the test idles it before listing
 * instances. It then adds a JS event listener on each of the two. The two listeners must receive
 * equal but distinct maps.
 */
package com.kuaishou.krn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.WritableNativeMap;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feature.sidebar.SideBarStatusSender;
import krnenv.KrnEnv;
import krnpreload.PreloadBundleConfig;

@RunWith(RobolectricTestRunner.class)
public class KrnManagerTest {

    @Test
    public void sideBarStatusReachesEveryPreloadedInstanceAsItsOwnCopy() {
        KrnManager.getInstance().preloadBusinessBundles("OTHER",
                Arrays.asList(new PreloadBundleConfig("home"), new PreloadBundleConfig("menu")));
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> received = new ArrayList<>();
        int preloaded = 0;
        for (KrnReactInstance instance : KrnEnv.INSTANCE.getInstanceManager().getInstances(JsFramework.REACT)) {
            // The process-wide instance manager may hold other instances. Only "home" and "menu"
            // count.
            if (!Arrays.asList("home", "menu").contains(instance.getBundleId())) {
                continue;
            }
            preloaded++;
            instance.getReactInstanceManager().getCurrentReactContext().addJsEventListener((name, data) -> {
                assertEquals("sideBarStatusChanged", name);
                received.add(data);
            });
        }

        SideBarStatusSender.INSTANCE.sendStatus("open");

        // Both bundles must have been preloaded, or the received-count check below would prove
        // nothing.
        assertEquals(2, preloaded);
        assertEquals(2, received.size());
        assertEquals("open", ((WritableNativeMap) received.get(0)).toHashMap().get("status"));
        // Equal contents but distinct objects: each instance gets its own copy.
        assertEquals(received.get(0), received.get(1));
        assertNotSame(received.get(0), received.get(1));
    }
}
