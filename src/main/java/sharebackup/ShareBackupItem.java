package sharebackup;

/**
 * One stored share backup: its data as text.
 */
public class ShareBackupItem {

    public final String data;

    public ShareBackupItem(String data) {
        this.data = data;
    }
}
