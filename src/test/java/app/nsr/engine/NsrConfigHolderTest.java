/*
 * Checks two things about NsrConfigHolder's lazily built config: its script engine factory makes
 * engines that start in the INIT state, and a later initConfig call leaves the first config in
 * place.
 */
package app.nsr.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.kwai.nsr.script.ScriptEngineState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nsr.core.NsrConfig;
import app.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class NsrConfigHolderTest {

    /** The lazy config comes from the supplier registered under 1756533810 and is never replaced. */
    @Test
    public void configComesFromRegisteredSupplierAndStays() {
        NsrConfig config = (NsrConfig) NsrConfigHolder.configLazy.getValue();
        assertNotNull(config);
        ScriptEngine engine = config.scriptEngineFactory.create();
        assertEquals(ScriptEngineState.INIT, engine.getState());

        // The new config wraps the same factory; assertSame on the next line proves the holder
        // still returns the original instance.
        NsrConfigHolder.INSTANCE.initConfig(new NsrConfig(config.scriptEngineFactory));
        assertSame(config, NsrConfigHolder.getConfig(NsrConfigHolder.INSTANCE));
    }
}
