/*
 * Exposes app state (readiness, enabled flag, creation and launch-finish times, feature versions)
 * and record storage by table name: query, insert or update a BundleInfo, and clear a table.
 */
package kop.download;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import bundle.BundleInfo;

public interface KopBridge {

    boolean isReady();

    long getAppCreateTime();

    long getAppLaunchFinishTime();

    @NotNull
    Map<String, String> getFeatsVersion();

    @NotNull
    List<Map<String, Object>> queryRecords(@NotNull String tableName, @NotNull List<? extends Map<String, ?>> whereClause);

    boolean insertRecord(@NotNull String tableName, @NotNull BundleInfo bundleInfo);

    boolean updateRecord(@NotNull String tableName, @NotNull BundleInfo bundleInfo);

    void clearRecords(@NotNull String tableName);

    boolean isEnabled();
}
