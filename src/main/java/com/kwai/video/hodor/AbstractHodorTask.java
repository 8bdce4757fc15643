/*
 * Stores the download settings shared by every engine task kind in public fields. Each field is
 * written by a plain setter that keeps the value as given, with no check or copy, and subclasses
 * supply the four IHodorTask actions. Only the callback and the business type have getters, and
 * any field can also be read or written directly.
 */
package com.kwai.video.hodor;

import com.kwai.video.cache.AwesomeCacheCallback;

/** Base of the engine's tasks; each kind says how it is submitted, paused, resumed and cancelled. */
public abstract class AbstractHodorTask implements IHodorTask {
  /**
   * Null until a callback is set; the getter returns it as it is.
   */
  public AwesomeCacheCallback mAwesomeCacheCallback;
  public int mConnectTimeoutMs;
  /**
   * Starts at -1 rather than 0, unlike the other numeric fields, until setMaxSpeedKbps changes it.
   */
  public int mMaxSpeedKbps = -1;
  public int mPriority;
  public String mBizType;
  public String mBizFt;
  public String mBizExtra;
  public String mGroupName;
  public String mExtraMessage;
  public boolean mUseLowScopeSize;

  /** Where the task reports its state changes and finished downloads. */
  public void setAwesomeCacheCallback(AwesomeCacheCallback callback) {
    this.mAwesomeCacheCallback = callback;
  }

  public AwesomeCacheCallback getAwesomeCacheCallback() {
    return mAwesomeCacheCallback;
  }

  public void setConnectTimeoutMs(int connectTimeoutMs) {
    this.mConnectTimeoutMs = connectTimeoutMs;
  }

  public void setMaxSpeedKbps(int maxSpeedKbps) {
    this.mMaxSpeedKbps = maxSpeedKbps;
  }

  public void setPriority(int priority) {
    this.mPriority = priority;
  }

  public void setBizType(String bizType) {
    this.mBizType = bizType;
  }

  public String getBizType() {
    return mBizType;
  }

  public void setBizFt(String bizFt) {
    this.mBizFt = bizFt;
  }

  public void setBizExtra(String bizExtra) {
    this.mBizExtra = bizExtra;
  }

  public void setGroupName(String groupName) {
    this.mGroupName = groupName;
  }

  public void setExtraMessage(String extraMessage) {
    this.mExtraMessage = extraMessage;
  }

  public void setUseLowScopeSize(boolean useLowScopeSize) {
    this.mUseLowScopeSize = useLowScopeSize;
  }
}
