/*
 * Writes a captured string to a named file in a trace folder under the application's external
 * cache directory, as UTF-8 text that replaces any earlier content. The no-argument invoke does
 * the write and returns Unit, so the writer can be queued as a task.
 */
package app.monitor2;

import java.io.File;

import app.monitor.MonitorManager;

import kotlin.io.FilesKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class TraceLogWriter extends Lambda implements Function0 {
    public final String fileName;

    public final String log;

    public TraceLogWriter(String fileName, String log) {
        super(0);

        this.fileName = fileName;
        this.log = log;
    }

    @Override
    public Object invoke() {
        writeTraceLog();

        return Unit.INSTANCE;
    }

    public final void writeTraceLog() {
        File traceDir = new File(MonitorManager.getApplication().getExternalCacheDir(), "trace");
        // The trace directory is not created here, so it must exist before invoke or writeText
        // throws.
        File traceFile = new File(traceDir, fileName);

        FilesKt.writeText(traceFile, log, kotlin.text.Charsets.UTF_8);
    }
}
