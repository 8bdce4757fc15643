// Stands in for the face-verification SDK's event recorder (com.dtf.face.log.RecordService):
// recorded exceptions go to the system log.
package com.dtf.face.log;

import android.util.Log;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("RecordService", throwable);
    }
}
