/*
 * Maps any storage item, including null, to the UNKNOWN storage name value.
 */
package app.cache.report;

import com.kwai.framework.cache.AppStorageManager;

import org.jetbrains.annotations.NotNull;

public final class StorageNameUtils {
    @NotNull
    public static final String toStorageName(AppStorageManager.StorageItem storageItem) {
        return AppStorageManager.StorageFTNames.UNKNOWN.value;
    }

}
