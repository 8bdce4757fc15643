/*
 * Checks the upload step: PictureUploadMapper posts the picture's file to
 * /rest/n/search/pic/upload on a local JsonServer that serves as API host. The multipart body must
 * hold the file as the part named image, under its own file name. It must also hold an imageWidth
 * field of 20, the thumbnail's width, not the 40-pixel width of the full bitmap. Key 618677128 is
 * forgotten right after install and again in finally, so its entry does not reach other tests.
 */
package qrcode.commodity.picture;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import fj3.PictureData;
import io.reactivex.Observable;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocTable;
import testing.JsonServer;

/** The taken picture goes up as the multipart part "image" with the thumbnail's size. */
@RunWith(RobolectricTestRunner.class)
public class PictureUploadTest {

    @Test
    public void theSavedPictureIsUploadedAsTheImagePart() throws Exception {
        try (JsonServer server = new JsonServer().answer("/rest/n/search/pic/upload", "{\"result\":1,\"data\":{}}").asApiHost()) {
            IocTable.install();
            // Forgotten before the presenter is built, so the upload runs without that entry.
            IocTable.forget(618677128);
            PicturePresenter presenter = new PicturePresenter();
            presenter.pictureData = new PictureData(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), false);
            // The thumbnail is 20x15 while the picture is 40x30, so the width sent shows which
            // bitmap is measured.
            presenter.pictureData.thumbnail = Bitmap.createBitmap(20, 15, Bitmap.Config.ARGB_8888);
            File file = File.createTempFile("shot", ".jpg");
            // Three bytes are enough, because the test checks the part header and not the content.
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            presenter.pictureData.file = file;
            AtomicReference<Object> reply = new AtomicReference<>();
            ((Observable<?>) new PictureUploadMapper(presenter).apply(presenter.pictureData)).subscribe(reply::set);
            // Waits until the Observable delivers the reply. The server answers with result 1 and
            // empty data.
            assertTrue(JsonServer.await(() -> reply.get() != null));
            String request = server.requests.get(0);
            assertTrue(request, request.startsWith("POST /rest/n/search/pic/upload"));
            assertTrue(request, request.contains("name=\"image\"; filename=\"" + file.getName() + "\""));
            assertTrue(request, request.contains("name=\"imageWidth\""));
            // With carriage returns removed, a blank line followed by 20 on its own line is a
            // multipart field whose value is 20.
            assertTrue(request, request.replace("\r", "").contains("\n\n20\n"));
        } finally {
            IocTable.forget(618677128);
        }
    }
}
