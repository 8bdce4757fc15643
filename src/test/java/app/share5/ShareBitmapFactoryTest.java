/*
 * Robolectric tests for the bitmap parts of AbstractShareOperation: the QR code for a share link,
 * and loading the origin file as the share picture. PosterShare fills only the abstract members,
 * so the inherited logic is what runs. JsonServer acts as the API host. A reply with a QR image is
 * used as is and its type is stored in platform. A refused reply leads to a 200-pixel code drawn
 * locally, with platform "MINA".
 */
package app.share5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.model.CoverRequest;
import testing.JsonServer;

/**
 * Native graphics makes bitmaps real, so compress writes a PNG and getPixel reads drawn pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareBitmapFactoryTest {

    /** A share type as a subclass gives it: only what AbstractShareOperation leaves open. */
    private static class PosterShare extends AbstractShareOperation {
        /**
         * An empty cover request, a 40-pixel square, no layout and a view binder that does
         * nothing: none of these feed the QR or origin-file paths.
         */
        @Override
        public CoverRequest.ShareImageSource getCoverRequest(OperationModel model) {
            return new CoverRequest.ShareImageSource();
        }

        @Override
        public int getImageWidth() {
            return 40;
        }

        @Override
        public int getImageHeight() {
            return 40;
        }

        @Override
        public int getLayoutRes() {
            return 0;
        }

        @Override
        public void bindView(View view, KwaiOperator operator, Bitmap bitmap, int width, int height) {
        }
    }

    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        // Every test gets its own server as the API host. tearDown closes it.
        server = new JsonServer().asApiHost();
        // The share-image API client is one per process: drop one an earlier test built on its own server.
        testing.IocTable.forget(1794286572);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The QR code the share makes for its link, once the reply reached the main thread. */
    private static Bitmap qrCode(PosterShare share) throws InterruptedException {
        // The QR code is set from another thread, so it goes through an AtomicReference, and the
        // test polls until it is set.
        AtomicReference<Object> qr = new AtomicReference<>();
        share.createQrCodeObservable("content", "https://a.example/s", 200).subscribe(qr::set);
        JsonServer.await(() -> qr.get() != null);
        return (Bitmap) qr.get();
    }

    @Test
    public void theServersQrCodeIsUsedAndItsNormalTypeNamesThePlatform() throws Exception {
        // A 3 x 2 image, sent base64-encoded in the reply with the type "NORMAL".
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.answerRest("{\"result\":1,\"qrCodeImage\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
                + "\",\"qrCodeTypes\":[\"NORMAL\"]}");
        PosterShare share = new PosterShare();

        Bitmap qr = qrCode(share);

        // Width 3, not the requested 200, so the server's image is decoded without scaling.
        assertEquals(3, qr.getWidth());
        assertEquals("NORMAL", share.platform);
    }

    @Test
    public void aRefusedRequestGivesALocalQrCodeOfBlackDotsOnWhite() throws Exception {
        // result 0 makes the share build the code itself.
        server.answerRest("{\"result\":0,\"error_msg\":\"no\"}");
        PosterShare share = new PosterShare();

        Bitmap qr = qrCode(share);

        assertEquals(200, qr.getWidth());
        assertEquals("MINA", share.platform);
        // A version 3 code (29 modules) in a quiet zone of 4: white around, and the black core of
        // the top-left finder pattern at modules 6 to 8.
        assertEquals(Color.WHITE, qr.getPixel(1, 1));
        // The 29 modules plus a quiet zone of 4 on each side make 37 modules, and 15/74 is 7.5/37,
        // the middle of modules 6 to 8. So 200 * 15 / 74 = 3000 / 74 = 40 lands in the black core.
        int core = 200 * 15 / 74;
        assertEquals(Color.BLACK, qr.getPixel(core, core));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // native decodeFile needs java.io opened to it
    public void anOriginFileIsTheShareFileAndItsPicture() throws Exception {
        // The origin file is written to the app's cache directory, so the model can point at a
        // real file.
        File origin = new File(RuntimeEnvironment.getApplication().getCacheDir(), "origin.png");
        try (OutputStream out = new FileOutputStream(origin)) {
            // A 2 x 3 PNG.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAADCAIAAAA2iEnWAAAAEElEQVR4nGP4z8AARAwoFABE0AX7pM/egAAAAABJRU5ErkJggg==", Base64.DEFAULT));
        }
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        model.setOriginalCover(origin);

        // The decoded picture is the origin file's, 2 pixels wide, and the model's shareFile is
        // that same file.
        Bitmap bitmap = new PosterShare().loadOrCreateBitmap(model, true);

        assertEquals(2, bitmap.getWidth());
        assertEquals(origin, model.shareFile);
        // Only profile shares load an avatar.
        assertNull(new PosterShare().loadAvatarBitmap(model));
    }
}
