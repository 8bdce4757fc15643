package sharebackup;

import android.content.SharedPreferences;

import com.kwai.middleware.azeroth.network.AzerothApi;

import java.util.HashSet;

import response.ShareIdResponse;

/**
 * Takes the server's share ids after a restore: they join the backup store's ids and are kept on
 * the device ("KS_DSI#1419"); either way the restore is over.
 */
public class BatchShareCallback implements AzerothApi.Callback<ShareIdResponse> {

    public final SharedPreferences preferences;

    public BatchShareCallback(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onSuccess(ShareIdResponse result) {
        if (result != null && result.shareIds != null) {
            ShareBackupManager.INSTANCE.getShareIds().addAll(result.shareIds);
            synchronized (ShareBackupManager.INSTANCE.getShareIds()) {
                preferences.edit().putStringSet("KS_DSI#1419",
                        new HashSet<>(ShareBackupManager.INSTANCE.getShareIds())).apply();
            }
        }
        ShareBackupManager.restoring.set(false);
    }

    @Override
    public void onFailure(Throwable error) {
        ShareBackupManager.restoring.set(false);
    }
}
