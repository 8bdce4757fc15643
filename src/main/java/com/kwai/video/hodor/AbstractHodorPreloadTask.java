/*
 * Abstract base for preload tasks that keeps per-task preload settings in public fields marked
 * @AccessedByNative. Callers configure a task through setters that each store one value. The
 * constructor supplies the defaults: -1 for speed thresholds, timeouts and photo offset, empty
 * strings, a P2SP policy of "preload", evict strategy 1, dual channel allowed and parallel preload
 * off. preSubmit is an empty hook that subclasses may override.
 */
package com.kwai.video.hodor;

import com.kwai.robust.PatchProxy;
import com.kwai.video.hodor.anotations.AccessedByNative;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public abstract class AbstractHodorPreloadTask extends AbstractHodorTask {
  /**
   * No default is set in the constructor, so this list stays null until setPreloadStep is called.
   */
  @AccessedByNative
  public ArrayList<IHodorTask.PreloadStepParams> mStepParams;

  @AccessedByNative
  public int mOnlyPreloadUnderSpeedKbps;

  /**
   * The minimum and maximum bounds are written together by SetP2spEnableSpeedKbps, and both start
   * at -1.
   */
  @AccessedByNative
  public int mP2spEnableMinSpeedKbps;
  @AccessedByNative
  public int mP2spEnableMaxSpeedKbps;
  @AccessedByNative
  public int mP2spInitTimeoutMs;
  @AccessedByNative
  public int mP2spSwitchToCdnMs;
  @AccessedByNative
  public String mP2spVersion;
  @AccessedByNative
  public String mP2spPolicy;
  @AccessedByNative
  public String mP2spParams;

  @AccessedByNative
  public String mCacheGroup;

  @AccessedByNative
  public boolean mIsCronTask;

  @AccessedByNative
  public boolean mAllowRunInAsyncThread;

  @AccessedByNative
  public boolean mDynamicAdjustPreloadSize;

  @AccessedByNative
  public int mEvictStrategy;

  @IHodorTask.PreloadTaskMode
  @AccessedByNative
  public int mPreloadMode;

  @IHodorTask.HodorPreloadDownloadType
  @AccessedByNative
  public int mPreloadDownloadType;

  @AccessedByNative
  public String mExternalSortKey;

  @AccessedByNative
  public int mPhotoOffset;

  @AccessedByNative
  public boolean mAllowDualChannel;
  @AccessedByNative
  public boolean mAllowParallel;

  public AbstractHodorPreloadTask() {
    // If the patch proxy handles construction, no defaults are applied. The fields then keep
    // Java's zero values, so mAllowDualChannel is false, mEvictStrategy is 0 and the string fields
    // are null.
    if (PatchProxy.applyVoid(this, AbstractHodorPreloadTask.class, "1")) {
      return;
    }
    mOnlyPreloadUnderSpeedKbps = -1;
    mP2spEnableMinSpeedKbps = -1;
    mP2spEnableMaxSpeedKbps = -1;
    mP2spInitTimeoutMs = -1;
    mP2spSwitchToCdnMs = -1;
    mP2spVersion = "";
    mP2spPolicy = "preload";
    mP2spParams = "";
    mCacheGroup = "";
    mIsCronTask = false;
    mAllowRunInAsyncThread = false;
    mDynamicAdjustPreloadSize = false;
    mEvictStrategy = 1;
    mPreloadMode = 0; // default
    mPreloadDownloadType = 0; // default
    mExternalSortKey = ""; // default
    mPhotoOffset = -1;
    mAllowDualChannel = true; // 默认允许走双通道
    mAllowParallel = false; // 是否允许并行预加载
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list are visible through
   * mStepParams.
   */
  public void setPreloadStep(@NonNull ArrayList<IHodorTask.PreloadStepParams> stepParams) {
    mStepParams = stepParams;
  }

  public void setPreloadMode(@IHodorTask.PreloadTaskMode int tasK) {
    mPreloadMode = tasK;
  }

  public void setOnlyPreloadUnderSpeedKbps(int speedKbps) {
    this.mOnlyPreloadUnderSpeedKbps = speedKbps;
  }

  /**
   * The P2SP setters store their argument as given, including null, unlike setCacheGroup.
   */
  public void SetP2spVersion(String p2spVersion) {
    this.mP2spVersion = p2spVersion;
  }
  public void SetP2spPolicy(String p2spPolicy) {
    this.mP2spPolicy = p2spPolicy;
  }
  public void SetP2spParams(String p2spParams) {
    this.mP2spParams = p2spParams;
  }
  public void SetP2spInitTimeoutMs(int p2spTimeout) {
    this.mP2spInitTimeoutMs = p2spTimeout;
  }
  public void SetP2spSwitchToCdnMs(int p2spSwitchToCdnMs) {
    this.mP2spSwitchToCdnMs = p2spSwitchToCdnMs;
  }

  /**
   * Sets both bounds in one call so the range is never half-updated through this API.
   */
  public void SetP2spEnableSpeedKbps(int minSpeedKbps, int maxSpeedKbps) {
    this.mP2spEnableMinSpeedKbps = minSpeedKbps;
    this.mP2spEnableMaxSpeedKbps = maxSpeedKbps;
  }

  public void setCacheGroup(String group) {
    // Null is mapped to an empty string, so the field is never null after this call.
    this.mCacheGroup = group == null ? "" : group;
  }

  public void enableCronTask(boolean enable) {
    mIsCronTask = enable;
  }

  public void enableAllowRunInAsyncThread(boolean enable) {
    mAllowRunInAsyncThread = enable;
  }

  public void enableDynamicAdjustPreloadSize(boolean enable) {
    mDynamicAdjustPreloadSize = enable;
  }

  public void setEvictStrategy(@IHodorTask.MediaDirEvictStrategy int evictStrategy) {
    mEvictStrategy = evictStrategy;
  }

  public void setPreloadDownloadType(@IHodorTask.HodorPreloadDownloadType int preloadDownloadType) {
    mPreloadDownloadType = preloadDownloadType;
  }

  public void setExternalSortKey(@NonNull String externalSortKey) {
    mExternalSortKey = externalSortKey;
  }

  public void setPhotoOffset(int photoOffset) {
    mPhotoOffset = photoOffset;
  }

  public void setAllowDualChannel(boolean allowDualChannel) {
    mAllowDualChannel = allowDualChannel;
  }

  public void setAllowParallel(boolean allowParallel) {
    this.mAllowParallel = allowParallel;
  }

  /**
   * The argument is ignored because the body is empty.
   */
  @Deprecated
  public void setSubmitRound(int submitRound) {
  }
  /**
   * Does nothing in this class; subclasses may override it to run work before submission.
   */
  public void preSubmit() {}
}
