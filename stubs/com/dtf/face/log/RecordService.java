// Stands in for the face-verification SDK's event recorder (com.dtf.face.log.RecordService):
// recorded exceptions go to the system log; events are kept in memory (no log server here).
package com.dtf.face.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public final List<String> records = new ArrayList<>();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public void recordException(Throwable throwable) {
        Log.w("RecordService", throwable);
    }

    /** One record: a level, an event name and key/value pairs. */
    public synchronized void recordEvent(int level, String event, String... keyValues) {
        records.add(level + " " + event + " " + Arrays.toString(keyValues));
    }

    public synchronized void recordEventCustomZimId(String zimId) {
        records.add("zimId " + zimId);
    }
}
