/*
 * Logs data entries under the CalraRioHome tag, either at once or through a background LogDataTask
 * that also serializes a payload. Each method returns early when PatchProxy reports that it
 * handled the call.
 */
package app.home3;

import logging.TagLogger;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;

public class CalraRioHomeLogger extends TagLogger {

    public static CalraRioHomeLogger getInstance() {
        return LoggerHolder.INSTANCE;
    }

    public static final class LoggerHolder {
        public static final CalraRioHomeLogger INSTANCE = new CalraRioHomeLogger();
    }

    public CalraRioHomeLogger() {
        super("CalraRioHome", false);
    }

    public void logData(String content) {
        if (PatchProxy.applyVoidOneRefs(content, this, CalraRioHomeLogger.class, "1")) {
            return;
        }
        log("CalraRioHome_Data", content);
    }

    public void logDataAsync(String content, Object data) {
        if (PatchProxy.applyVoidTwoRefs(content, data, this, CalraRioHomeLogger.class, "2")) {
            return;
        }
        // Captured on the calling thread, so the entry records when logging was requested, not
        // when the background task runs.
        long currentTimeMillis = System.currentTimeMillis();
        AsyncThreadFactory.submit(new LogDataTask(this, currentTimeMillis, content, data));
    }
}
