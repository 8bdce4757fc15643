package app.obiwan;

import android.util.Log;

import com.kwai.logger.KwaiLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Appends log entries, one line each, to its log file, where the log retrieval picks them up.
 */
public final class ObiwanLogger {
    public final File file;

    public ObiwanLogger(File file) {
        this.file = file;
    }

    public synchronized void log(KwaiLog.LogEntry entry) {
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + entry.level + " " + entry.tag + ": " + entry.msg + "\n");
        } catch (IOException e) {
            Log.e("ObiwanLogger", "cannot write " + file, e);
        }
    }
}
