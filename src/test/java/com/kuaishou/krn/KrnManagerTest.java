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
        int before = KrnEnv.INSTANCE.getInstanceManager().getInstances(JsFramework.REACT).size();
        KrnManager.getInstance().preloadBusinessBundles("OTHER",
                Arrays.asList(new PreloadBundleConfig("home"), new PreloadBundleConfig("menu")));
        shadowOf(Looper.getMainLooper()).idle();
        List<KrnReactInstance> instances = KrnEnv.INSTANCE.getInstanceManager().getInstances(JsFramework.REACT);
        assertEquals(before + 2, instances.size());
        List<Object> received = new ArrayList<>();
        for (KrnReactInstance instance : instances) {
            instance.getReactInstanceManager().q().addJsEventListener((name, data) -> {
                assertEquals("sideBarStatusChanged", name);
                received.add(data);
            });
        }

        SideBarStatusSender.INSTANCE.sendStatus("open");

        assertEquals(instances.size(), received.size());
        assertEquals("open", ((WritableNativeMap) received.get(0)).toHashMap().get("status"));
        assertEquals(received.get(0), received.get(1));
        assertNotSame(received.get(0), received.get(1));
    }
}
