package logger;

import android.util.Log;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics session: keeps each event that passes its config's sample ratio, in order, and
 * writes it to the platform log.
 */
public class MatrixSession {

    public final List<EventReporter> events = new CopyOnWriteArrayList<>();

    private final Random random = new Random();

    public void report(EventReporter event) {
        if (event.config != null && random.nextFloat() >= event.config.sampleRatio) {
            return;
        }
        events.add(event);
        Log.i("MatrixSession", event.key + " " + event.value);
    }
}
