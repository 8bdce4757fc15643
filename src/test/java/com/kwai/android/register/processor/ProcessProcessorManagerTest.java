/*
 * Tests the process processor manager and its service. Command and click interceptors are added
 * for flags 1 and 2 and record what reaches them in seen. Commands sent through the manager before
 * its service binding completes are held and delivered in order once the main looper runs. A
 * payload that is not JSON, sent straight to the bound service, adds no entry, while a later click
 * still arrives.
 */
package com.kwai.android.register.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.kwai.android.common.intercept.Interceptor;
import com.kwai.android.register.IMultiProcessProcessorInterface;
import com.kwai.android.register.Processor;
import com.kwai.android.register.core.click.ClickChain;
import com.kwai.android.register.core.command.CommandChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessProcessorManagerTest {
    /**
     * Each interceptor appends one entry here; the list belongs to the test instance, so it starts
     * empty in every test.
     */
    private final List<String> seen = new ArrayList<>();
    private final Interceptor<CommandChain> commands = chain -> {
        seen.add(chain.getCommandData().getCommand() + " " + chain.getDeliverParam().get("from"));
        // Passes the chain on so that any later command interceptors still run.
        chain.proceed();
    };
    /**
     * Records the push URI and the pass-through flag without calling proceed.
     */
    private final Interceptor<ClickChain> clicks = chain -> seen.add("click " + chain.getPushData().getUri()
            + " " + chain.isPassThrough());

    private void register() {
        // Registration and removal cover the same flags 1 and 2; otherwise interceptors would stay
        // in Processor's static lists after this test.
        for (int flag = 1; flag <= 2; flag++) {
            Processor.getCommandInterceptorList(flag).add(commands);
            Processor.getClickInterceptorList(flag).add(clicks);
        }
    }

    @After
    public void unregister() {
        for (int flag = 1; flag <= 2; flag++) {
            Processor.getCommandInterceptorList(flag).remove(commands);
            Processor.getClickInterceptorList(flag).remove(clicks);
        }
    }

    @Test
    public void commandsBeforeTheServiceConnectsWaitAndFollowInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(ProcessProcessorService.class).onBind(new Intent());
        // Robolectric hands this binder to any bindService call for the service's component, so
        // the manager's binding reaches the real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProcessProcessorService.class), binder);
        register();

        ProcessProcessorManager.INSTANCE.commandProcess("{\"command\":\"sync\"}", 0, Collections.singletonMap("from", "a"));
        ProcessProcessorManager.INSTANCE.commandProcess("{\"command\":\"logout\"}", 0, Collections.singletonMap("from", "b"));
        // Nothing has been delivered yet because the service connection is only dispatched when
        // the main looper runs.
        assertTrue(seen.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        // The two commands arrive in the order they were sent, each with its from parameter.
        assertEquals(List.of("sync a", "logout b"), seen);
        assertTrue(ProcessProcessorManager.INSTANCE.isConnected);
        // After connecting, the manager's paddingList must hold nothing.
        assertTrue(ProcessProcessorManager.INSTANCE.paddingList.isEmpty());
    }

    @Test
    public void aBadPayloadIsReportedWithoutStoppingTheProcessor() throws Exception {
        // Wraps the service's binder in its stub interface directly, bypassing the manager.
        IMultiProcessProcessorInterface processor = IMultiProcessProcessorInterface.Stub.asInterface(
                Robolectric.setupService(ProcessProcessorService.class).onBind(new Intent()));
        register();

        processor.commandProcess("not json", 0, Collections.emptyMap());
        processor.clickProcess("{\"uri\":\"llmerchant://home\"}", true, 0, Collections.emptyMap());
        shadowOf(Looper.getMainLooper()).idle();

        // Only the click appears: the non-JSON command produced no entry, and the processor still
        // handled the click that followed it.
        assertEquals(List.of("click llmerchant://home true"), seen);
    }
}
