/*
 * Checks two storage cleaners. The QR-code cleaner is registered with AppStorageManager when the
 * image start-up module runs, and it deletes only the current user's code and card images.
 * YodaCacheHandler sizes and clears three cache folders under the files directory. It clears
 * nothing while the container has no config, and its two flags choose which folders go. Files are
 * written with a fixed size, so the reported totals can be checked exactly.
 */
package qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.framework.cache.AppStorageManager;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

import env.AppEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yoda.YodaCacheHandler;

@RunWith(RobolectricTestRunner.class)
public class QRCodeCacheHandlerTest {

    /**
     * Creates the parent folders and writes 100 zero bytes, so each file has a known size. It
     * returns the same File so that calls can be chained.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        return file;
    }

    @Test
    public void theStorageCleanerRegisteredAtImageStartUpDeletesTheUsersCodeAndCardImages() throws IOException {
        // The user id 42 decides which files count as this user's: qrcode_42.jpg and
        // qrcode_card_42.jpg.
        QCurrentUser.me().startEdit().setId("42").commitChanges();
        File dir = AppEnvironment.appContext.getFilesDir();
        File code = write(new File(dir, "qrcode_42.jpg"));
        File card = write(new File(dir, "qrcode_card_42.jpg"));
        // A card for another id (7) must survive the clean.
        File otherCard = write(new File(dir, "qrcode_card_7.jpg"));
        // Running the image start-up module is what registers the cleaner checked below.
        new ImageManagerInitModule().execute();
        AppStorageManager.StorageCleanHandler handler = null;
        // Picks the registered cleaner by name; if several match, the last one wins.
        for (AppStorageManager.StorageCleanHandler h : AppStorageManager.getCleanHandlers()) {
            if (h.getName().equals("QRCode_CacheHandler")) {
                handler = h;
            }
        }
        assertTrue(handler.getCacheSizeBytes() > 0);

        assertTrue(handler.cleanCache());

        assertFalse(code.exists());
        assertFalse(card.exists());
        assertTrue(otherCard.exists());
        // After the clean the size is back to 0, even though another user's card is still on disk.
        assertEquals(0, handler.getCacheSizeBytes());
        // Clearing again finds nothing and does not throw.
        assertTrue(handler.cleanCache());
    }

    @Test
    public void yodaCacheIsClearedOnlyOnceYodaStartedAndAsAsked() throws IOException {
        File dir = AppEnvironment.appContext.getFilesDir();
        File loading = write(new File(dir, "loadingCache/a"));
        File web = write(new File(dir, "yoda_web_cache/b"));
        File offline = write(new File(dir, "yoda_offline_package/c"));
        YodaCacheHandler handler = new YodaCacheHandler();
        // Three files of 100 bytes, one in each cache folder, give 300.
        assertEquals(300, handler.getTotalCacheSize());

        YodaInitConfig started = Yoda.get().config;
        // With no config the container counts as not started, so clean returns false and leaves
        // every file in place.
        Yoda.get().config = null;
        assertFalse(handler.clean(true, true));
        assertTrue(loading.exists());

        Yoda.get().config = new YodaInitConfig();
        try {
            // The flags choose what is cleared. (false,false) clears nothing and returns false.
            // (true,false) removes the loading and web caches. (false,true) removes the offline
            // packages.
            assertFalse(handler.clean(false, false));
            assertTrue(handler.clean(true, false));
            assertFalse(loading.exists());
            assertFalse(web.exists());
            assertTrue(offline.exists());
            assertTrue(handler.clean(false, true));
            assertFalse(offline.exists());
            assertEquals(0, handler.getCacheSize(false));
        } finally {
            // Restores the config the runtime had, so later tests see the container as it was.
            Yoda.get().config = started;
        }
    }
}
