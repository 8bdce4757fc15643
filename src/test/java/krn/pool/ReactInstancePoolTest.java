/*
 * Checks how ReactInstancePool hands runtimes to pages and drops them on low memory. A preload
 * leaves an unused instance with id "core". A page request takes that instance and gives it the
 * page id, unless KrnDebugConfig disables the instance cache, in which case the page gets a new
 * instance. In the second test, after onLowMemory only instances entered as shown stay in the
 * pool, the idle ones are destroyed, and a snapshot is logged. resetKrn turns the cache flag back
 * on and resets KRN after each test, since both live in singletons.
 */
package krn.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import app.krn.perf.KrnInitializer;
import app.rn.bridge.BundleManager;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.model.LoadingStateTrack;
import debug.KrnDebugConfig;
import krnconfig.ReactInstanceConfig;
import krnenv.KrnEnv;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import testing.KrnReset;

@RunWith(RobolectricTestRunner.class)
public class ReactInstancePoolTest {

    @Before
    public void startKrn() {
        // Runs before each test; the KRN state it touches is undone in resetKrn.
        KrnInitializer.getInstance().logCallSource("test");
    }

    @After
    public void resetKrn() throws InterruptedException {
        // The flag is global, and the first test sets it to true.
        KrnDebugConfig.getInstance().setInstanceCacheDisabled(false);
        KrnReset.reset();
    }

    /**
     * Finds the instance whose id is still "core", or fails and lists what the pool holds.
     */
    private static KrnReactInstance core(ReactInstancePool pool) {
        for (KrnReactInstance instance : pool.getInstances(JsFramework.REACT)) {
            if ("core".equals(instance.getInstanceId())) {
                return instance;
            }
        }
        throw new AssertionError("no core runtime in " + pool.getInstances(JsFramework.REACT));
    }

    private static ReactInstanceParams pageParams(String pageId) {
        // Only the page id varies. The bundle is always "shop" on React, and the other arguments
        // are fixed.
        return new ReactInstanceParams(pageId, "shop", JsFramework.REACT, 0, false, false, true, KrnReactInstance.InstanceType.NORMAL);
    }

    @Test
    public void aPageTakesThePreloadedCoreRuntimeUnlessTheCacheIsDisabled() {
        // KRN's runtime preload goes to the app's pool, which starts a "core" runtime.
        KrnEnv.INSTANCE.getInstanceManager().preloadRuntime(SystemClock.elapsedRealtime(), JsFramework.REACT);
        // The runtime preload through KrnEnv lands in the pool held by
        // BundleManager.instanceHolder.
        ReactInstancePool pool = BundleManager.instanceHolder.getInstancePool();
        KrnReactInstance core = core(pool);

        KrnReactInstance taken = pool.getReactInstance(pageParams("shop#1"),
                new LoadingStateTrack(LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE), false);

        // The page gets the very core object, renamed to the page id and no longer marked unused.
        assertSame(core, taken);
        assertEquals("shop#1", taken.getInstanceId());
        assertFalse(taken.isUnused());

        // With the instance cache disabled a page gets a runtime of its own.
        pool.preload(SystemClock.elapsedRealtime(), JsFramework.REACT);
        KrnReactInstance nextCore = core(pool);
        KrnDebugConfig.getInstance().setInstanceCacheDisabled(true);
        KrnReactInstance own = pool.getReactInstance(pageParams("shop#2"),
                new LoadingStateTrack(LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE), false);

        // The page got a new instance, and the preloaded one keeps the id "core".
        assertNotSame(nextCore, own);
        assertEquals("shop#2", own.getInstanceId());
        assertEquals("core", nextCore.getInstanceId());
    }

    @Test
    public void lowMemoryDropsIdleRuntimesKeepsShownOnesAndLogsASnapshot() {
        Application app = RuntimeEnvironment.getApplication();
        ReactInstancePool pool = new ReactInstancePool(app, new ReactInstanceConfig(1, 2));
        pool.preload(SystemClock.elapsedRealtime(), JsFramework.REACT);
        KrnReactInstance shown = pool.getReactInstance(pageParams("shop#1"),
                new LoadingStateTrack(LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE), false);
        // enterPage marks this instance as shown. The instance from the next preload stays idle.
        pool.enterPage(shown);
        pool.preload(SystemClock.elapsedRealtime(), JsFramework.REACT);
        KrnReactInstance idle = core(pool);

        // Dispatching low memory through the Application is enough to reach this pool.
        app.onLowMemory();

        assertEquals(1, pool.getInstances(JsFramework.REACT).size());
        assertSame(shown, pool.getInstances(JsFramework.REACT).get(0));
        assertTrue(idle.destroyed);
        // The log line under tag "KRN" names the trigger and the one instance left, shop#1, with
        // its state.
        assertTrue(ShadowLog.getLogsForTag("KRN").stream().anyMatch(log ->
                log.msg.endsWith("snapshot [onLowMemory] 1 instances: shop#1(READY, 1)")));
    }
}
