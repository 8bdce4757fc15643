/*
 * Checks that TraceConfigStore stores a TraceConfigModel per source number. Loading an unsaved
 * source gives null, saving writes s_2.os under the app files directory, and the model loaded back
 * carries the source it was saved under.
 */
package app.trace.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.monitor.AppContext;

@RunWith(RobolectricTestRunner.class)
public class TraceConfigStoreTest {

    @Test
    public void aSavedSourceConfigIsStampedStoredAndLoadedBack() {
        assertNull(TraceConfigStore.loadSourceConfig(2));

        TraceConfigStore.saveSourceConfig(2, new TraceConfigModel());

        assertTrue(new File(AppContext.get().getFilesDir(), "s_2.os").exists());
        TraceConfigModel loaded = TraceConfigStore.loadSourceConfig(2);
        // The model was created with default fields, so the source of 2 must have been set during
        // the save.
        assertEquals(2, loaded.source);
    }
}
