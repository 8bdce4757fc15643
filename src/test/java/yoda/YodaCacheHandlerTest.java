package yoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YodaCacheHandlerTest {

    @After
    public void reset() {
        Yoda.get().config = null;
    }

    private static File fill(String dir) throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "f"))) {
            out.write(new byte[100]);
        }
        return folder;
    }

    @Test
    public void cleansOnlyAfterInitAndLowDiskKeepsPackages() throws Exception {
        File web = fill("yoda_web_cache");
        File offline = fill("yoda_offline_package");
        YodaCacheHandler handler = new YodaCacheHandler();
        assertEquals(200, handler.getTotalCacheSize());

        assertFalse(handler.clean(true, true));
        assertTrue(web.exists());

        Yoda.get().config = new YodaInitConfig();
        assertTrue(handler.clean(true, false));
        assertFalse(web.exists());
        assertTrue(offline.exists());
        assertFalse(handler.clean(false, false));

        assertTrue(handler.clean(true, true));
        assertEquals(0, handler.getCacheSize(false));
    }
}
