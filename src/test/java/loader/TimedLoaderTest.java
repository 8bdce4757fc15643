/*
 * Checks that a timer started with a zero timeout finishes at once, with one finish call and no
 * progress ticks.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedLoaderTest {

    /**
     * Counts finishes and keeps each tick in order, so an immediate finish is told apart from a
     * countdown.
     */
    static final class Recorder implements TimedLoader.ProgressListener {
        final List<Integer> ticks = new ArrayList<>();
        int finished;

        @Override
        public void onFinish() {
            finished++;
        }

        @Override
        public void onProgress(int i) {
            ticks.add(i);
        }
    }

    @Test
    public void nonPositiveTimeoutFinishesAtOnce() {
        Recorder recorder = new Recorder();
        new TimedLoader().startTimer(0, recorder);
        assertEquals(1, recorder.finished);
        assertTrue(recorder.ticks.isEmpty());
    }
}
