package app.trace.model;

import com.kwai.performance.fluency.trace.monitor.TraceDrainTask;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.monitor.AppContext;

/**
 * Writes a trace's entries out while it runs. The dispatcher thread (TraceDrainTask) drains
 * TraceTask's entries, in time order, line by line into mmapTraceFile; finishTrace packs that file
 * into the zip systemTraceFile that is uploaded or kept.
 */
public final class AnalyticsHub {
    public static final AnalyticsHub AnalyticsDispatcher = new AnalyticsHub();

    public static volatile Thread dispatcherThread;
    public static volatile boolean finished = true;
    public static volatile Thread mixedThread;
    public static volatile boolean mixedStopped = true;
    public static File systemTraceFile;
    public static File mmapTraceFile;
    private static BufferedWriter writer;

    /** Mixed mode's second drainer, which runs until mixedStopped. */
    public static final Runnable mixedRunnable = () -> {
        try {
            while (!mixedStopped) {
                AnalyticsDispatcher.drainEntries();
                Thread.sleep(100);
            }
        } catch (InterruptedException ignored) {
        }
    };

    private AnalyticsHub() {
    }

    public static synchronized void startSystemSampling() {
        File dir = new File(AppContext.get().getFilesDir(), "trace");
        dir.mkdirs();
        mmapTraceFile = new File(dir, "systrace.txt");
        systemTraceFile = new File(dir, "systrace.zip");
        systemTraceFile.delete();
        try {
            writer = new BufferedWriter(new FileWriter(mmapTraceFile, false));
        } catch (IOException e) {
            writer = null;
        }
        finished = false;
        mixedStopped = false;
        Thread thread = new Thread(TraceDrainTask.INSTANCE, "trace-dispatcher");
        dispatcherThread = thread;
        thread.start();
    }

    /** Writes every queued entry: type, timestamp (µs) and what it holds. */
    public void drainEntries() {
        synchronized (AnalyticsHub.class) {
            TraceEntry entry;
            while ((entry = TraceTask.entries.poll()) != null) {
                if (writer == null) {
                    continue;
                }
                try {
                    writer.write(entry.type + "\t" + entry.timestamp + "\t" + entry.data + "\n");
                } catch (IOException e) {
                    writer = null;
                }
            }
        }
    }

    /** Lets the dispatcher drain what is left and waits for it. */
    public static void endSystem() {
        finished = true;
        Thread thread = dispatcherThread;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Closes the written trace and packs it into systemTraceFile. */
    public static void finishTrace() {
        endSystem();
        synchronized (AnalyticsHub.class) {
            AnalyticsDispatcher.drainEntries();
            try {
                if (writer != null) {
                    writer.close();
                }
                writer = null;
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(systemTraceFile));
                     InputStream in = new FileInputStream(mmapTraceFile)) {
                    zip.putNextEntry(new ZipEntry(mmapTraceFile.getName()));
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        zip.write(buffer, 0, n);
                    }
                    zip.closeEntry();
                }
            } catch (IOException e) {
                systemTraceFile.delete();
            }
        }
    }
}
