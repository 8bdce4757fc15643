package sharesdk;

import sharebackup.ShareBackupManager;

/**
 * The share library's own start-up work.
 */
public final class ShareLibTasks {

    /** Reads the share backups kept on the device, so a share works before any new config. */
    public static final Runnable INIT_TASK = () -> ShareBackupManager.INSTANCE.restore();

    private ShareLibTasks() {
    }
}
