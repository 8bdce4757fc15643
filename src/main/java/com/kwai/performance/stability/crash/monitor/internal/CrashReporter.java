package com.kwai.performance.stability.crash.monitor.internal;

import com.kwai.performance.stability.crash.monitor.util.CrashMonitorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import crash.message.CrashMessage;
import crashmessage.Backtrace;
import crashmessage.MemoryInfo;
import crashutil.CrashJsonHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Turns what a crash handler left in a dump directory (files "dump", "detail", "extra",
 * "all_java_backtrace", "meminfo") into one crash report, written as JSON into the upload
 * directory. Each kind of crash (getReportType) parses its own dumps.
 */
public abstract class CrashReporter {
    public static final String DUMP_FILE = "dump";
    public static final String DETAIL_FILE = "detail";
    public static final String EXTRA_FILE = "extra";

    /** What went wrong while the current report was built; attached to the report at its end. */
    public String errorMessage = "";

    public abstract void processDumpDirs(File[] dumpDirs, Function0<Unit> callback);

    public abstract CrashMessage parseCrashDump(File dumpFile, File detailFile, File dumpDir);

    public abstract CrashMessage buildCrashReport(File dumpFile, File detailFile, File extraFile, File outputFile, File dumpDir);

    public abstract int getReportType();

    public abstract File getUploadDir();

    /**
     * Builds the report of one dump directory into outputFile (by default <upload dir>/<dir
     * name>.json), deletes the consumed directory, then calls back.
     */
    public void handleDumpDir(File dumpDir, Function0<Unit> callback, File outputFile) {
        errorMessage = "";
        File detailFile = new File(dumpDir, DETAIL_FILE);
        File extraFile = new File(dumpDir, EXTRA_FILE);
        File output = outputFile != null ? outputFile : new File(getUploadDir(), dumpDir.getName() + ".json");
        buildCrashReport(new File(dumpDir, DUMP_FILE), detailFile.exists() ? detailFile : null,
                extraFile.exists() ? extraFile : null, output, dumpDir);
        CrashMonitorUtils.deleteDir(dumpDir);
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Adds one line of a thread dump to the backtrace: a frame ("at ...") to the current thread's
     * frames, any other non-blank line as a thread header. Java frames lose their "at " prefix.
     */
    public void parseBacktraceLine(String line, Backtrace backtrace, boolean isJava) {
        String trimmed = line.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        if (trimmed.startsWith("at ")) {
            backtrace.mFrames.add(isJava ? trimmed.substring(3) : trimmed);
        } else {
            backtrace.mThreads.add(trimmed);
        }
    }

    /**
     * Counts the threads of the full Java thread dump (one header line each, not indented) into the
     * memory info, which goes back on the report.
     */
    public void processAllJavaBacktrace(File backtraceFile, CrashMessage crashMessage, MemoryInfo memoryInfo) {
        if (!backtraceFile.exists()) {
            return;
        }
        MemoryInfo info = memoryInfo != null ? memoryInfo : new MemoryInfo();
        try {
            String text = new String(java.nio.file.Files.readAllBytes(backtraceFile.toPath()), StandardCharsets.UTF_8);
            int threads = 0;
            for (String line : text.split("\n")) {
                if (!line.isEmpty() && !Character.isWhitespace(line.charAt(0))) {
                    threads++;
                }
            }
            info.mJavaThreadCount = threads;
        } catch (IOException e) {
            errorMessage += e + "\n";
        }
        crashMessage.mMemoryInfo = CrashJsonHelper.gson.toJson(info);
    }

    /** Writes the report as JSON into the output file. */
    public void handleOutputFile(File outputFile, CrashMessage crashMessage) throws IOException {
        File parent = outputFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            out.write(CrashJsonHelper.gson.toJson(crashMessage).getBytes(StandardCharsets.UTF_8));
        }
    }
}
