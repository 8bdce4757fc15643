/*
 * Feeds bitmaps to WhiteViewVerifier.render and reads back what it reports through callbacks. An
 * all-white bitmap scores 1.0 through onProgress. A half-black bitmap gets a false verdict through
 * onLoaded. A white bitmap 1 pixel wide and 1000 tall still scores 1.0 within a time limit. The
 * fields score and verdict keep the last values the callbacks received.
 */
package whiteview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.callback.Renderer;

@RunWith(RobolectricTestRunner.class)
public class WhiteViewVerifierTest {

    /**
     * Starts at -1, which no test expects, so a score that is never reported cannot pass as 1.0.
     */
    private double score = -1;
    /**
     * Stays null until onLoaded runs; assertFalse on a null Boolean throws when it is unboxed, so
     * a missing verdict also fails.
     */
    private Boolean verdict;

    private final Renderer.ProgressCallback progress = new Renderer.ProgressCallback() {
        @Override
        public void onProgress(double value, Bitmap bitmap) {
            score = value;
        }

        @Override
        public void onLoaded(boolean success, Bitmap bitmap) {
            verdict = success;
        }

        @Override
        public void onLoadStart(String url) {
        }

        @Override
        public void onLoadEnd(String url) {
        }
    };

    @Test
    public void allWhiteBitmapScoresOne() {
        Bitmap bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        new WhiteViewVerifier().render(bitmap, 1, 0.95f, false, progress);
        assertEquals(1.0, score, 0.0);
    }

    @Test
    public void halfBlackBitmapFailsTheVerdict() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Blacks out the left 50 of the 100 columns, which is 5000 of the 10000 pixels.
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 50; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        // A LoadCallback with no onProgress; only the verdict is read from it.
        Renderer.LoadCallback plain = new Renderer.LoadCallback() {
            @Override
            public void onLoaded(boolean success, Bitmap b) {
                verdict = success;
            }

            @Override
            public void onLoadStart(String url) {
            }

            @Override
            public void onLoadEnd(String url) {
            }
        };
        new WhiteViewVerifier().render(bitmap, 1, 0.95f, false, plain);
        assertFalse(verdict);
    }

    @Test
    public void aTallNarrowBitmapIsScoredToo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Scored on its own thread, so a sampling loop that never ends fails the test instead of hanging it.
        Thread scoring = new Thread(() -> new WhiteViewVerifier().render(bitmap, 1, 0.95f, false, progress));
        scoring.setDaemon(true);
        scoring.start();
        // join waits up to ten seconds. If scoring has not ended by then, score is still -1 and
        // the assertion fails. As a daemon, a stuck thread does not keep the JVM alive.
        scoring.join(10000);
        assertEquals(1.0, score, 0.0);
    }
}
