/*
 * Receives task events keyed by business type: a state change for a bundle id with a success flag,
 * and an update carrying a BundleInfo.
 */
package kop.download;

import org.jetbrains.annotations.NotNull;

import bundle.BundleInfo;

/**
 * 任务状态监听接口
 */
public interface TaskStateListener {
    void onTaskStateChanged(
            @NotNull String bizType, @NotNull String bundleId, boolean isSuccess);

    void onTaskUpdated(@NotNull String bizType, @NotNull BundleInfo bundleInfo);
}
