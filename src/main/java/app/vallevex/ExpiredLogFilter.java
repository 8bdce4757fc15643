/*
 * Acts as a FileFilter that also deletes: each file whose name starts with a parseable date is
 * accepted, and when that date is at least seven days before the cutoff, the file is deleted and
 * its key is removed from the logger's shared preferences.
 */
package app.vallevex;

import com.kwai.logger.KwaiLog;

import app.util4.PreferencesHelper;
import app.zip.FileZipUtils;
import prefs.EditorCommitter;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ExpiredLogFilter implements FileFilter {
    public final long cutoffTime;

    public ExpiredLogFilter(long cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final boolean accept(File file) {
        long referenceTime = this.cutoffTime;
        String name = file.getName();
        long parsedTime = -1L;
        try {
            // Reuses the format the shared ThreadLocal already holds for this thread; a yyyy-MM-dd
            // one is created only when none is set.
            ThreadLocal<SimpleDateFormat> formatHolder = FileZipUtils.dateFormat;
            SimpleDateFormat format = formatHolder.get();
            if (format == null) {
                format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                formatHolder.set(format);
            }
            // parse reads a leading date and ignores trailing text such as an extension; a failure
            // leaves parsedTime at -1.
            parsedTime = format.parse(name).getTime();
        } catch (Exception ignored) {
        }
        if (parsedTime > -1L) {
            // Older than seven days: delete the file and its stored entry
            if (referenceTime - parsedTime >= 604800000L) {
                FileZipUtils.delete(file);
                file.getName();

                // Example: log dir /x/logs/ and file /x/logs/A.zip give the key A.
                String cleaned = file.getAbsolutePath()
                        .replace(KwaiLog.getConfig().getLogDir(), "")
                        .replace(".zip", "")
                        .replace(".log", "");
                EditorCommitter.apply(
                        PreferencesHelper.getSharedPreferences(KwaiLog.getContext(), "kwai_logger_sp", 0)
                                .edit()
                                .remove(cleaned)
                );
            }
            return true;
        }
        return false;
    }
}
