package com.kwai.logger;

import android.content.Context;
import android.util.Log;

import env.AppEnvironment;
import logconfig.LogConfig;

/**
 * The app's categorised log: each message carries a category (the business) and a tag, and goes
 * to the system log.
 */
public class KwaiLog {
    /** Null until the log is configured. */
    public static LogConfig config;

    /** Whether the log runs in debug mode (the writer then zips the last file at start). */
    public static boolean DEBUG_MODE;

    /** Gets each entry the log file writer writes; null when none is set. */
    public static LogInterceptor logInterceptor;

    public interface LogInterceptor {
        void write(logging.LogEntry entry);
    }

    public static LogInterceptor getLogInterceptor() {
        return logInterceptor;
    }

    /** The log's settings: the configured ones, else the defaults. */
    public static LogConfig getConfig() {
        return config != null ? config : LogConfig.get();
    }

    /** The app's context, for the log's files and preferences. */
    public static Context getContext() {
        return AppEnvironment.getAppContext();
    }

    public static void debug(String category, String tag, String msg) {
        Log.d(category, tag + ": " + msg);
    }

    public static void info(String category, String tag, String msg) {
        Log.i(category, tag + ": " + msg);
    }

    public static void warn(String category, String tag, String msg) {
        Log.w(category, tag + ": " + msg);
    }

    public static void error(String category, String tag, String msg) {
        Log.e(category, tag + ": " + msg);
    }

    /** An info message under tag: msg followed by its arguments. */
    public static void infoWithArgs(String tag, String msg, Object... args) {
        StringBuilder text = new StringBuilder(msg);
        for (Object arg : args) {
            text.append(arg);
        }
        Log.i(tag, text.toString());
    }

    public static void d(String tag, String msg, Throwable throwable) {
        Log.d(tag, msg, throwable);
    }

    /** One message to log; level is a bit of 2 debug, 4 info, 8 warn, 16 error. */
    public static final class LogEntry {
        public final String category;
        public final int level;
        public final String tag;
        public final String msg;
        public final Throwable throwable;

        LogEntry(String category, int level, String tag, String msg, Throwable throwable) {
            this.category = category;
            this.level = level;
            this.tag = tag;
            this.msg = msg;
            this.throwable = throwable;
        }
    }

    public static LogEntry buildLog(String category, int level, String tag, String msg) {
        return new LogEntry(category, level, tag, msg, null);
    }

    /** An entry whose tag also names its category. */
    public static LogEntry buildLogInfo(int level, String msg, String tag) {
        return new LogEntry(tag, level, tag, msg, null);
    }

    public static LogEntry buildThrowableLog(String category, int level, String tag, String msg, Throwable throwable) {
        return new LogEntry(category, level, tag, msg, throwable);
    }

    public static void log(LogEntry entry) {
        int priority = entry.level >= 16 ? Log.ERROR : entry.level >= 8 ? Log.WARN : entry.level >= 4 ? Log.INFO : Log.DEBUG;
        String text = entry.tag + ": " + entry.msg;
        if (entry.throwable != null) {
            text += "\n" + Log.getStackTraceString(entry.throwable);
        }
        Log.println(priority, entry.category, text);
    }
}
