package app.cache.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.framework.cache.AppStorageManager;
import com.kwai.framework.cache.CacheManager;
import com.kwai.framework.imagebase.ImageManagerInitModule;

import env.AppEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheCleanHandlerTest {

    /** The image start-up registers the image cache's handler; a clean starts and later reports back. */
    @Test
    public void storageManagerCleansTheImageCache() throws Exception {
        if (AppEnvironment.appContext == null) {
            AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        }
        new ImageManagerInitModule().execute();
        String name = AppStorageManager.StorageCleanHandlerNames.IMAGE_CACHE.value;
        AppStorageManager.StorageCleanHandler handler = null;
        for (AppStorageManager.StorageCleanHandler h : AppStorageManager.getCleanHandlers()) {
            if (h.getName().equals(name)) {
                handler = h;
            }
        }
        assertNotNull(handler);
        assertEquals("image", handler.getFtName());

        // The image cache, the Dalrolix resource folder, the QR code images and the Yoda web cache.
        assertEquals(4, AppStorageManager.cleanAll());
        for (int i = 0; i < 200 && AppStorageManager.getLastCleanTime(name) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(AppStorageManager.getLastCleanTime(name));
    }

    /** The cleanup strategy is the storage cleaner's cache handler: its size is Fresco's disk usage and a clean succeeds. */
    @Test
    public void strategyIsACacheHandler() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        CacheManager.CacheHandler strategy = new ImageCacheStrategy();
        assertEquals("imageCache", strategy.name());
        assertEquals(Fresco.getImagePipeline().getUsedDiskCacheSize(), strategy.getTotalCacheSize());
        assertTrue(strategy.clean(false, true));
    }
}
