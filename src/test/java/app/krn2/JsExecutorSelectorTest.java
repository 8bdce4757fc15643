/*
 * Tests how the JS engine is chosen. With no debug override, selectExecutorPair returns false and
 * the bundle manager's V8 JIT config. With a debug executor type set, it returns true and the
 * matching config. createExecutor refuses UNKNOWN. LoadingPreparer reports which load types are
 * preloads, and its prepare completes with true for a preload type and for a null type. tearDown
 * puts the debug type back to UNKNOWN.
 */
package app.krn2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.rn.bridge.BundleManager;

import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.kuaishou.krn.model.LoadingStateTrack;

import debug.KrnDebugConfig;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which JS engine a KRN load prepares. */
@RunWith(RobolectricTestRunner.class)
public class JsExecutorSelectorTest {

    @After
    public void tearDown() {
        KrnDebugConfig.getInstance().setJsExecutorType(JsExecutorType.UNKNOWN);
    }

    @Test
    public void debugOverrideWinsElseTheLibraryPathWithV8Jit() {
        Pair<Boolean, JsExecutorConfig> chosen = JsExecutorSelector.selectExecutorPair();
        // The first element tells whether the debug override decided the choice; it is false while
        // the type is still UNKNOWN.
        assertFalse(chosen.getFirst());
        assertSame(BundleManager.holder.get().getV8JitConfig(), chosen.getSecond());

        KrnDebugConfig.getInstance().setJsExecutorType(JsExecutorType.V8_LITE);
        chosen = JsExecutorSelector.selectExecutorPair();
        assertTrue(chosen.getFirst());
        assertEquals(JsExecutorType.V8_LITE, chosen.getSecond().getExecutorType());
        // Must be the same object as the bundle manager's V8 lite config, not just a config of the
        // same type.
        assertSame(BundleManager.holder.get().getV8LiteConfig(), chosen.getSecond());
    }

    @Test(expected = IllegalStateException.class)
    public void unknownExecutorTypeIsRefused() {
        JsExecutorSelector.createExecutor(JsExecutorType.UNKNOWN);
    }

    @Test
    public void prepareReadiesTheChosenEngine() {
        assertTrue(LoadingPreparer.INSTANCE.isPreloadType(LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE));
        assertFalse(LoadingPreparer.INSTANCE.isPreloadType(null));
        assertTrue(LoadingPreparer.INSTANCE.prepare(LoadingStateTrack.LoadType.PRE_BUSINESS_BUNDLE).blockingGet());
        KrnDebugConfig.getInstance().setJsExecutorType(JsExecutorType.V8_JIT);
        // With the debug type at V8_JIT, preparing for a null load type still completes with true.
        assertTrue(LoadingPreparer.INSTANCE.prepare(null).blockingGet());
    }
}
