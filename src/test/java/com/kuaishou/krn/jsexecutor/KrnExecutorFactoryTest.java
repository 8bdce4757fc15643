/*
 * Drives one factory twice and checks each created executor's type. The first call has no debug
 * engine selected, so the configured V8 JIT decides; the second has the debug config set to V8
 * Lite. The test also checks the JS-context timestamps written to the loading track.
 */
package com.kuaishou.krn.jsexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaScriptExecutor;
import com.kuaishou.krn.instance.BaseJsExecutorType;
import com.kuaishou.krn.model.LoadingStateTrack;

import config.ExecutorConfig;
import debug.KrnDebugConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JS engine a KRN instance gets: the selector's choice first, else the ready V8 JIT. */
@RunWith(RobolectricTestRunner.class)
public class KrnExecutorFactoryTest {

    @After
    public void tearDown() {
        // The debug choice lives in a shared singleton, so it is reset to UNKNOWN after each test;
        // otherwise V8_LITE would stay selected for later factory calls.
        KrnDebugConfig.getInstance().setJsExecutorType(JsExecutorType.UNKNOWN);
    }

    @Test
    public void createsTheReadyJitElseTheSelectedEngine() {
        LoadingStateTrack track = new LoadingStateTrack(LoadingStateTrack.LoadType.PRE_BASIC_BUNDLE);
        KrnExecutorFactory factory = new KrnExecutorFactory(new ExecutorConfig(BaseJsExecutorType.Type.V8_JIT, false), track);
        assertEquals(JavaScriptExecutor.Type.V8, factory.create().getType());
        // Creating the executor stamps a start time and an end time on the track; the end must not
        // be earlier than the start.
        assertTrue(track.loadInfo.createJsContextEndTime >= track.loadInfo.createJsContextStartTime);
        assertTrue(track.loadInfo.createJsContextStartTime > 0L);

        KrnDebugConfig.getInstance().setJsExecutorType(JsExecutorType.V8_LITE);
        assertEquals(JavaScriptExecutor.Type.V8_LITE, factory.create().getType());
        // With V8 Lite chosen, the trace file path is expected to be empty.
        assertEquals("", factory.getTraceFilePath());
    }
}
