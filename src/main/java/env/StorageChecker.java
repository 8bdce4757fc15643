package env;

import android.content.Context;

import java.io.File;

/** Whether the app's own storage can take more data. */
public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean isAvailable(Context context) {
        File dir = context.getFilesDir();
        return dir != null && dir.getUsableSpace() > 0;
    }
}
