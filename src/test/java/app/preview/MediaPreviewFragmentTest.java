/*
 * Inflates the preview layout into a Robolectric activity and binds MediaPreviewFragment through
 * an accessor registry that supplies the exit subject and the image info. It then waits for the
 * image library to finish. A real 40x30 PNG must load into the zoom view with the failure row left
 * GONE. A missing file must show the failure row, and a tap on the image must emit 0 on the exit
 * subject. Native graphics mode makes Bitmap encoding real.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.image.KwaiZoomImageView;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import previewinfo.ImageInfo;

/** The one-image preview: load, failure view, and tap to exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPreviewFragmentTest {
    private Activity activity;
    private View page;
    /**
     * Shared with the presenter through the registry; the test subscribes to it later to see
     * exits.
     */
    private PublishSubject<Integer> exit;
    private MediaPreviewFragment presenter;

    @Before
    public void setUp() {
        // Runs before inflating, since the layout holds the image library's zoom view.
        new ImageManagerInitModule().execute();
        activity = Robolectric.setupActivity(Activity.class);
        page = LayoutInflater.from(activity).inflate(R.layout.media_preview, null);
        activity.setContentView(page);
        exit = PublishSubject.create();
        presenter = new MediaPreviewFragment();
    }

    /**
     * The registry must be complete before bind; create takes the views first, then bind supplies
     * the data.
     */
    private void bind(String url) {
        AccessorRegistry registry = AccessorRegistry.of();
        registry.putByKey("PREVIEW_MEDIA_PREVIEW_EXIT", new Accessor<Object>() {
            @Override
            public Object get() {
                return exit;
            }
        });
        registry.putByKey("PREVIEW_IMAGE_INFO", new Accessor<Object>() {
            @Override
            public Object get() {
                return new ImageInfo(url);
            }
        });
        presenter.create(page);
        presenter.bind(registry);
        // Robolectric leaves the window's visibility GONE; the image library loads only what shows.
        ((KwaiZoomImageView) page.findViewById(R.id.media_container)).onVisibilityAggregated(true);
    }

    /**
     * Waits at most 200 rounds, about 4 seconds. Each round sleeps for background decode threads
     * and advances the paused main looper by 20 ms so posted callbacks run. It returns silently on
     * timeout, so the caller's assertion reports the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void imageLoadsIntoTheZoomView() throws Exception {
        File file = new File(activity.getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bind("file://" + file.getAbsolutePath());
        KwaiZoomImageView image = page.findViewById(R.id.media_container);
        await(() -> image.getHierarchy().hasImage());
        assertTrue(image.getHierarchy().hasImage());
        assertEquals(View.GONE, page.findViewById(R.id.download_failed_ll).getVisibility());
    }

    @Test
    public void badUrlShowsFailureAndTapExits() throws Exception {
        bind("file:///no/such/image.png");
        View failed = page.findViewById(R.id.download_failed_ll);
        await(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // A PublishSubject does not replay, so the observer must subscribe before the tap.
        TestObserver<Integer> exits = exit.test();
        View image = page.findViewById(R.id.media_container);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 10 ms apart form a tap.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advancing 500 ms lets any delayed tap handling posted to the main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Exactly one exit, with value 0.
        exits.assertValues(0);
    }
}
