/*
 * Empties the capture folder that ScreenCaptureToolbox reports, as one shared runnable.
 */
package screencapture;

import java.io.File;

/**
 * Deletes the files of the capture folder.
 */
public final class CleanCaptureDirTask implements Runnable {
    public static final CleanCaptureDirTask INSTANCE = new CleanCaptureDirTask();

    private CleanCaptureDirTask() {
    }

    @Override
    public void run() {
        File dir = ScreenCaptureToolbox.INSTANCE.captureDir();
        // With no context attached the folder is null, and listFiles gives null for a missing
        // folder; in both cases nothing is deleted.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
