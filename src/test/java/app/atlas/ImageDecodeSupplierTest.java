/*
 * Runs an ImageDecodeSupplier against the image pipeline set up by ImageManagerInitModule, asking
 * it for a file that does not exist. Each get returns a new DataSource. The first source is polled
 * until it finishes, then must have no result and a FileNotFoundException as its failure cause.
 */
package app.atlas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.velbeno.image.callercontext.ImageCallerContext;
import java.io.File;
import java.io.FileNotFoundException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageDecodeSupplierTest {

    @Test
    public void eachGetStartsAFetchOnThePipelineSetUpAtStart() throws Exception {
        // Sets up the image pipeline that get() fetches through; it runs before the supplier is
        // built.
        new ImageManagerInitModule().execute();
        // Points into the cache directory but is never created.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png");
        ImageDecodeSupplier supplier = new ImageDecodeSupplier(ImageRequest.fromUri(Uri.fromFile(missing)), new ImageCallerContext());

        DataSource<?> first = (DataSource<?>) supplier.get();
        DataSource<?> second = (DataSource<?>) supplier.get();
        assertTrue(first != second);
        // Waits at most 500 rounds of 10 ms, about 5 seconds. Each round idles the main looper so
        // that results posted there get delivered.
        for (int i = 0; i < 500 && !first.isFinished(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The file is read on the pipeline's Java-memory path; it fails only because it is absent.
        assertFalse(first.hasResult());
        assertTrue(String.valueOf(first.getFailureCause()), first.getFailureCause() instanceof FileNotFoundException);
    }
}
