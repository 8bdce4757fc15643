/*
 * Feeds BelvaRen2 hand-made samples whose text marks a message start with > and its end with <.
 * Only a message that takes longer than the 100 threshold reaches the listener as a block. The
 * listener also logs each start and stop of stack sampling.
 */
package app.belvaren;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BelvaRen2Test {

    private static final class Recorder implements BlockListener {
        final List<String> events = new ArrayList<>();

        public void onBlock(long wallClock, long elapsed, long cpuElapsed, String stackTraceInfo) {
            events.add("block " + elapsed + " " + stackTraceInfo);
        }

        public void onStartSampleStackTrace() {
            events.add("start");
        }

        public void onStopSampleStackTrace() {
            events.add("stop");
        }
    }

    @Test
    public void onlyMessagesLongerThanTheThresholdAreReported() {
        Recorder recorder = new Recorder();
        BelvaRen2 detector = new BelvaRen2(recorder, 100);

        // Sent before start(); its text never shows up in any block event.
        detector.onSample(0, 1, 0, ">ignored");
        detector.start();
        // Message a spans 1100 - 1000 = 100, which is not longer than the threshold, so it is not
        // reported. Message b spans 2101 - 2000 = 101 and is reported.
        detector.onSample(1000, 1, 0, ">a");
        detector.onSample(1100, 2, 0, "<a");
        detector.onSample(2000, 3, 0, ">b");
        detector.onSample(2101, 4, 0, "<b");
        detector.stop();

        // The block's text joins the start and end sample texts, ">b" followed by "<b".
        assertEquals(List.of("stop", "start", "stop", "start", "block 101 >b<b", "stop"), recorder.events);
    }
}
