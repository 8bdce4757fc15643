/*
 * Tests DebugLevelSource over an RxJava BehaviorSubject. Building it needs a subject that already
 * holds a value. Each new observer is told the current level at once, and later values reach
 * observers once the main looper runs. After release, new observers hear nothing.
 */
package app.perf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import perfapi.LevelObserver;
import perfapi.LowestLevel;

/** The debug level source starts from the subject's value and tells observers each later level. */
@RunWith(RobolectricTestRunner.class)
public class DebugLevelSourceTest {
    /**
     * A minimal level type ordered by its int value.
     */
    static final class Level implements LowestLevel<Level> {
        final int value;

        Level(int value) {
            this.value = value;
        }

        @Override
        public int compareTo(Level other) {
            return Integer.compare(value, other.value);
        }
    }

    @Test
    public void observersGetTheCurrentLevelAndLaterOnes() throws Exception {
        // A subject with no value makes the constructor throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new DebugLevelSource<Level>(BehaviorSubject.<Level>create()));

        BehaviorSubject<Level> subject = BehaviorSubject.createDefault(new Level(1));
        DebugLevelSource<Level> source = new DebugLevelSource<>(subject);
        List<Integer> seen = new ArrayList<>();
        LevelObserver<Level> observer = level -> seen.add(level.value);
        source.addObserver(observer);
        assertEquals("[1]", seen.toString());

        // Levels are sampled each two seconds; the first sample is the starting level, which is skipped.
        Thread.sleep(2300);
        subject.onNext(new Level(2));
        Thread.sleep(2300);
        // Delivery to observers runs on the main looper, so the looper is idled before the check.
        ShadowLooper.idleMainLooper();
        assertEquals("[1, 2]", seen.toString());
        assertEquals(2, source.getCurrentLevel().value);

        source.release();
        source.addObserver(observer);
        // After release, the observer added again receives nothing, not even the current level.
        assertEquals("[1, 2]", seen.toString());
    }
}
