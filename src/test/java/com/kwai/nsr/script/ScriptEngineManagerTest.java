/*
 * Checks, through the engine factory of a single EngineConfig, that two script contexts created
 * for the same bundle share one underlying engine. Only the first context records global
 * registrations in its ViewProfiler.
 */
package com.kwai.nsr.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nsr.config.EngineConfig;
import app.nsr.engine.NsrBundle;
import app.script.ProfiledScriptEngine;
import app.template.timing.ViewProfiler;
import testing.NsrTestHost;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineManagerTest {

    /** The first context makes the engine and registers the globals; a later one wraps the same engine only. */
    @Test
    public void firstContextRegistersGlobalsAndLaterOnesShareTheEngine() {
        EngineConfig config = new EngineConfig(new NsrTestHost(RuntimeEnvironment.getApplication()));
        NsrBundle bundle = new NsrBundle("card", 1, "ui.json", null, null);
        ViewProfiler firstProfiler = new ViewProfiler(bundle);
        // Passing the profiler to createContext is how registration records reach it.
        ProfiledScriptEngine first = config.getEngineFactory().createContext(null, config, firstProfiler);
        assertFalse(firstProfiler.getScriptProfile().registerRecords.isEmpty());
        // Global.platform, one of the registered globals, answers android when called with null
        // arguments.
        assertEquals("android", first.callFunction("Global.platform", null));

        ViewProfiler secondProfiler = new ViewProfiler(bundle);
        ProfiledScriptEngine second = config.getEngineFactory().createContext(null, config, secondProfiler);
        // Same engine object, not an equal copy.
        assertSame(first.engine, second.engine);
        // The empty second profiler shows the globals were not registered again on the shared
        // engine.
        assertTrue(secondProfiler.getScriptProfile().registerRecords.isEmpty());
    }
}
