package com.facebook.base.profiler;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Stand-in for the performance SDK's native CPU profiler (not served). available says whether per-thread
 * CPU time can be read; here it is read from /proc/self/task/<tid>/stat (user + system time, in
 * clock ticks of 10 ms), and -1 comes back when that thread's file cannot be read.
 */
public final class CpuProfilerWrapper {
    public static boolean available = true;

    private CpuProfilerWrapper() {
    }

    public static long jniGetCpuTimeUs(long tid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/task/" + tid + "/stat"))) {
            String line = reader.readLine();
            // Fields after the command name, which is in parentheses and may hold spaces.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            long ticks = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
            return ticks * 10_000L;
        } catch (Exception e) {
            return -1L;
        }
    }
}
