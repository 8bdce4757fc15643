package logging;

import java.io.File;
import java.util.List;

import app.vallevex.Action2;

/**
 * Writes log entries to the app's log files and manages those files.
 */
public interface LogFileManager {

    void log(LogEntry logEntry);

    /** Logs the entry and has the listener told when the pending entries reach the file. */
    void logWithListener(LogEntry logEntry, Action2 listener);

    void flush();

    void pause();

    /** Starts removing expired log files, once. */
    void startCleanup();

    List<File> listLogFiles();

    /** Deletes the files, giving one result per file. */
    List<Boolean> deleteFiles(List<File> files);
}
