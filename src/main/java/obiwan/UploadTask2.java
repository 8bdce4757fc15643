/*
 * Describes one upload job as mutable state: file paths, configuration, name, success and failure
 * runnables. It also holds pluggable checks for cancellation, foreground state and progress.
 */
package obiwan;

import java.util.List;

import obiwanconfig.UploadConfig;

public class UploadTask2 {
    public long startTime = 0;
    public List<String> paths;
    public UploadConfig config;
    public String name;
    public Runnable failTask;
    public Runnable successTask;
    public CancelChecker listener;
    public ForegroundChecker foregroundChecker;
    public boolean paused;
    public ProgressProvider progressProvider;

    /**
     * Each nested interface has a single method, so each can be supplied as a lambda.
     */
    public interface ForegroundChecker{
        boolean isAppOnForeground();
    }

    public interface CancelChecker{
        boolean isCancelled();
    }

    public interface ProgressProvider{
        float getProgress();
    }

    /**
     * Getters cover only some fields; the rest, such as paths, paused and startTime, are read and
     * written directly.
     */
    public Runnable getFailTask() {
        return failTask;
    }

    public String getName() {
        return name;
    }

    public UploadConfig getConfig() {
        return config;
    }

    public Runnable getSuccessTask() {
        return successTask;
    }

    public ForegroundChecker getForegroundChecker() {
        return foregroundChecker;
    }
}
