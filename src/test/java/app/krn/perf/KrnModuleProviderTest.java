/*
 * Tests KrnModuleProvider as the host-side source of KRN parameters. The launch-finish start hands
 * KRN the provider, along with the app environment's version and device id. A debug URI jump goes
 * through the router's root handler with a new-task flag. A caught exception reaches analytics
 * whether it is raised on the test thread or on a worker. setUp saves the router's root handler
 * and tearDown restores it, and both reset KRN state, so a test that swaps the handler or starts
 * KRN does not leak into the next one.
 */
package app.krn.perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import app.router.RouterDispatcher;

import com.kuaishou.krn.KrnManager;
import com.kwai.kds.krn.api.init.KrnInitModule;
import com.kwai.platform.krouter.handler.RootUriHandler;

import env.AppEnvironment;

import java.util.ArrayList;

import launch.LaunchFinishEvent;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import routerequest.RubasPageRequest;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class KrnModuleProviderTest {

    private RootUriHandler previousRoot;

    @Before
    public void setUp() throws InterruptedException {
        // AppEnvironment must be initialized before the launch test compares its appVersion and
        // deviceId with KRN's common params.
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        previousRoot = RouterDispatcher.rootHandler;
        testing.KrnReset.reset();
    }

    @After
    public void tearDown() throws InterruptedException {
        RouterDispatcher.setRootHandler(previousRoot);
        testing.KrnReset.reset();
    }

    @Test
    public void krnStartAtLaunchFinishHandsKrnTheHostParams() {
        // Fills the IoC table before the launch-finish event starts KRN.
        IocTable.install();
        new KrnInitModule().onLaunchFinish(new LaunchFinishEvent(SystemClock.elapsedRealtime()));

        KrnManager manager = KrnManager.getInstance();
        assertTrue(manager.getInitParams() instanceof KrnModuleProvider);
        assertTrue(manager.initialized);
        assertEquals(AppEnvironment.appVersion, manager.getCommonParams().getAppVersion());
        assertEquals(AppEnvironment.deviceId, manager.getCommonParams().getDeviceId());
        // a later caller keeps the params KRN started with
        Object params = manager.initParams;
        new KrnLogInitializer().init("bridge");
        // Reference comparison: the later init must leave the very same params object in place,
        // not an equal one.
        assertTrue(params == manager.getInitParams());
    }

    @Test
    public void debugUriJumpWithoutDevtoolsOpensThePageInANewTask() {
        List<RubasPageRequest> requests = new ArrayList<>();
        RouterDispatcher.setRootHandler(new RootUriHandler() {
            @Override
            public void handle(RubasPageRequest request) {
                requests.add(request);
            }
        });

        assertTrue(new KrnModuleProvider().handleDebugUriJump(RuntimeEnvironment.getApplication(), "bundleA"));
        assertEquals(1, requests.size());
        // Masking with the flag makes the check pass whenever FLAG_ACTIVITY_NEW_TASK is set,
        // whatever other flags the request carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, requests.get(0).flags & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void caughtExceptionOnTheMainThreadIsReportedOnAWorker() throws Exception {
        ShadowLog.clear();
        new KrnModuleProvider().handleCaughtException(new IllegalStateException("boom"));
        // Polls up to 100 times at 20 ms, about two seconds in all, because a report made from the
        // main thread arrives later on a worker.
        for (int i = 0; i < 100 && !reported(); i++) {
            Thread.sleep(20);
        }
        assertTrue(reported());

        ShadowLog.clear();
        Thread worker = new Thread(() -> new KrnModuleProvider().handleCaughtException(new IllegalStateException("boom")));
        worker.start();
        worker.join();
        // Asserted right after join with no polling, so a call made off the main thread must
        // report before it returns.
        assertTrue(reported());
    }

    private static boolean reported() {
        // Requires both the event-name prefix and the exception text, so an unrelated analytics
        // log cannot satisfy it.
        return ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .anyMatch(item -> item.msg.startsWith("krn_caught_exception") && item.msg.contains("boom"));
    }
}
