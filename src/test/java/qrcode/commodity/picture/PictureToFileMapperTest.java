/*
 * Checks that PictureToFileMapper writes a bitmap picture to a non-empty file placed directly in
 * the app's cache folder, and emits the PictureData that holds that file. dropTable clears the
 * provider after each test.
 */
package qrcode.commodity.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import org.robolectric.RuntimeEnvironment;
import app.registry.FactoryUtils;
import fj3.PictureData;
import io.reactivex.Observable;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import receiver.ReceiverHost;
import testing.IocEntry;

/** A picture for the goods search is written into the app's cache folder (storage service -1504323719). */
@RunWith(RobolectricTestRunner.class)
public class PictureToFileMapperTest {

    @After
    public void dropTable() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void pictureIsSavedInTheCacheFolderBeforeUpload() {
        // The storage service the mapper reads is a ReceiverHost installed under its key.
        IocEntry.install(-1504323719, new ReceiverHost());
        PictureData picture = new PictureData(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), true);

        // apply returns an Observable, and blockingFirst waits for the saved picture.
        PictureData saved = (PictureData) ((Observable<?>) PictureToFileMapper.INSTANCE.apply(picture)).blockingFirst();

        assertTrue(saved.file.length() > 0);
        // The parent is the cache directory itself, not a subfolder of it.
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), saved.file.getParentFile());
    }
}
