/*
 * Checks the crop screen's loading indicator with real image decoding (native graphics mode).
 * After the activity opens a 40x30 PNG from a file URI, the zoom view must end up holding an image
 * and the crop_loading view must be gone. An ImageCropLoadListener bound to the same activity is
 * then driven by hand through submit and failure, which must show and then hide that same
 * indicator. The image manager is set up before each test.
 */
package album.wrapper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;


import com.kuaishou.llmerchant.R;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.velbeno.gifshow.albumwrapper.ImageCropGifshowActivity;
import com.velbeno.gifshow.image.KwaiZoomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropGifshowActivityTest {

    @Before
    public void setUp() {
        // Sets up the image manager before each test, ahead of any activity that loads an image
        // through it.
        new ImageManagerInitModule().execute();
    }

    /**
     * Polls up to 200 times, each time sleeping 20 ms and then advancing the paused main looper by
     * 20 ms, so both background decoding and main-thread callbacks get to run; the wait is capped
     * near 4 s. It returns without error on timeout, so callers assert the condition again
     * afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void loadingShowsOnSubmitAndClearsOnFinalImageOrFailure() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Context context = RuntimeEnvironment.getApplication();
        ImageCropGifshowActivity activity = Robolectric.buildActivity(ImageCropGifshowActivity.class,
                new Intent(context, ImageCropGifshowActivity.class).setData(Uri.fromFile(file))).setup().get();
        KwaiZoomImageView editor = activity.getZoomImageView();
        View loading = activity.findViewById(R.id.crop_loading);
        await(() -> editor.getHierarchy().hasImage());
        assertTrue(editor.getHierarchy().hasImage());
        assertEquals(View.GONE, loading.getVisibility());

        // A load that fails: the indicator shows on submit and the failure clears it.
        ImageCropLoadListener listener = new ImageCropLoadListener(activity);
        // onSubmit alone must make the indicator visible; the second argument is null here.
        listener.onSubmit("crop", null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        listener.onFailure("crop", new java.io.FileNotFoundException("/no/such/crop-source.png"));
        assertEquals(View.GONE, loading.getVisibility());
    }
}
