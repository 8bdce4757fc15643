package downloadtask;

/**
 * The hook key of the task choice that PhotoDownloadDialogs.startDownload makes inline (single
 * photo, sung song, then video).
 */
public final class DownloadTaskFactory {
    private DownloadTaskFactory() {
    }
}
