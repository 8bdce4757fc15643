package dalrolix.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DalrolixCacheHandlerTest {

    @Test
    public void measuresAndClearsTheResourceFolder() throws Exception {
        File dir = DalrolixResources.getResourceDir();
        dir.mkdirs();
        Files.write(new File(dir, "a.model").toPath(), new byte[1024]);
        File sub = new File(dir, "faces");
        sub.mkdirs();
        Files.write(new File(sub, "b.model").toPath(), new byte[1024]);
        DalrolixCacheHandler handler = new DalrolixCacheHandler();

        assertEquals(2048, handler.getCacheSize());
        assertEquals(2048, handler.getTotalCacheSize());

        assertTrue(handler.clean(true, false));
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
        assertEquals(0, handler.getCacheSize());
    }
}
