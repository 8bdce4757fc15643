/*
 * Holds device strategy settings that Gson maps from JSON through the @SerializedName keys: a
 * top-level object with optional "ykit", "beauty" and "common" sections. Each section class sets
 * its defaults in its no-arg constructor, so those values remain wherever the JSON omits a key. A
 * missing section stays null, and the getters and ToJson methods pass that null on. Every
 * constructor and both ToJson methods first consult PatchProxy and skip their own body when it
 * reports the call as handled.
 */
package com.kwai.video.devicepersona.strategy;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fmp.FmpTracker;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class DeviceStrategyConfigs {

  /**
   * Three level fields, each defaulting to -1, so a level that the JSON does not supply reads as
   * -1 rather than 0.
   */
  public static class YKit {
    public YKit() {
      // When applyVoid returns true the constructor returns before the defaults are set, so the
      // levels keep Java's zero value instead of -1.
      if (PatchProxy.applyVoid(this, YKit.class, "1")) {
        return;
      }
      this.deviceSocLevel = -1;
      this.deviceGpuLevel = -1;
      this.deviceCpuLevel = -1;
    }
    @SerializedName("deviceSocLevel")
    public int deviceSocLevel;
    @SerializedName("deviceGpuLevel")
    public int deviceGpuLevel;
    @SerializedName("deviceCpuLevel")
    public int deviceCpuLevel;
  }

  /**
   * Hardware decode and encode thresholds. The constructor's values apply to every key absent from
   * the "common" JSON object.
   */
  public static class Common {
    public Common() {
      if (PatchProxy.applyVoid(this, Common.class, "1")) {
        return;
      }
      this.minHWDecodeShortEdge = 0;
      this.maxEncode1080PLongEdge = 1920;
      this.reComputeMaxLongEdge = false;
      this.minHWDecodeSpeed = 0;
      this.maxHWFirstFrameCost = 2;
      this.minHWSupportRate = 0.9;
      this.minHWSystemSupport = 0;
      this.ensureYuvCheck = 0;
      this.tryHWLongEdgeMargin = 0;
      this.marginMinSupportLongEdge = 1920;
      this.marginMaxLongEdge = 3840;
      // An empty array rather than null, so a config without this key can still be iterated
      // without a null check.
      this.marginNotSupportErrorCodes = new int[0];
      this.marginNotSupportErrorRate = 0.1;
      this.preferHWDecodeType = "mcbb";
      this.mcsSpeedWeight = 1.0;
      this.useCodecConfig = -1;
      this.encoderCheckType = 0;
      this.operatingRateEncodeSpeedRatio = -1.0;
    }

    @SerializedName("minHWDecodeShortEdge")
    public int minHWDecodeShortEdge;
    @SerializedName("maxEncode1080PLongEdge")
    public int maxEncode1080PLongEdge;
    @SerializedName("reComputeMaxLongEdge")
    public boolean reComputeMaxLongEdge;
    @SerializedName("minHWDecodeSpeed")
    public double minHWDecodeSpeed;
    @SerializedName("maxHWFirstFrameCost")
    public double maxHWFirstFrameCost;
    @SerializedName("minHWSupportRate")
    public double minHWSupportRate;
    @SerializedName("minHWSystemSupport")
    public double minHWSystemSupport;
    @SerializedName("ensureYuvCheck")
    public int ensureYuvCheck;
    @SerializedName("tryHWLongEdgeMargin")
    public int tryHWLongEdgeMargin;
    @SerializedName("marginMinSupportLongEdge")
    public int marginMinSupportLongEdge;
    @SerializedName("marginMaxLongEdge")
    public int marginMaxLongEdge;
    @SerializedName("marginNotSupportErrorCodes")
    public int[] marginNotSupportErrorCodes;
    @SerializedName("marginNotSupportErrorRate")
    public double marginNotSupportErrorRate;
    @SerializedName("preferHWDecodeType")
    public String preferHWDecodeType;
    @SerializedName("mcsSpeedWeight")
    public double mcsSpeedWeight;
    @SerializedName("useCodecConfig")
    public int useCodecConfig;
    @SerializedName("encoderCheckType")
    public int encoderCheckType;
    @SerializedName("operatingRateEncodeSpeedRatio")
    public double operatingRateEncodeSpeedRatio;

    /**
     * Given no default, so this map stays null when the key is missing.
     */
    @SerializedName("decoderConfigSizeList")
    public Map<String, Object> decoderConfigSizeList;
  }

  /**
   * Deserialized from the "beauty" key through the field declared below; the class name is spelled
   * as it stands.
   */
  public static class Beatuy {
    public Beatuy() {
      if (PatchProxy.applyVoid(this, Beatuy.class, "1")) {
        return;
      }
      this.algoNormalCPULevel = -1;
      this.algo3DRenderGPULevel = -1;
      this.algoClarityGPULevel = -1;
    }
    @SerializedName("algoNormalCPULevel")
    public int algoNormalCPULevel;
    @SerializedName("algo3DRenderGPULevel")
    public int algo3DRenderGPULevel;
    @SerializedName("algoClarityGPULevel")
    public int algoClarityGPULevel;
  }

  public DeviceStrategyConfigs() {
    if (PatchProxy.applyVoid(this, DeviceStrategyConfigs.class, "1")) {
      return;
    }
    this.ykit = null;
    this.beatuy = null;
    this.common = null;
  }

  /**
   * Returns the beauty section, or null if the JSON had none; unlike the YKit accessor it has no
   * "get" prefix.
   */
  public Beatuy BeautyStrategyConfigs() {
    return this.beatuy;
  }

  public YKit getYKitStrategyConfigs() {
    return this.ykit;
  }

  public String getBeautyStrategyConfigsToJson() {
    // Any result other than the PatchProxyResult.class sentinel is cast and returned in place of
    // the normal body.
    Object apply = PatchProxy.apply(this, DeviceStrategyConfigs.class, "3");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    if (this.beatuy != null) {
      // A new FmpTracker is created and init() is called on every invocation, and its Gson
      // serializes only the beauty section.
      FmpTracker tracker = new FmpTracker();
      tracker.init();
      return tracker.getGson().toJson(this.beatuy);
    }
    return null;
  }

  public String getYKitStrategyConfigsToJson() {
    // Uses patch key "2", while the beauty variant uses "3"; the bodies are otherwise parallel.
    Object apply = PatchProxy.apply(this, DeviceStrategyConfigs.class, "2");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    if (this.ykit != null) {
      FmpTracker tracker = new FmpTracker();
      tracker.init();
      return tracker.getGson().toJson(this.ykit);
    }
    return null;
  }

  @SerializedName("ykit")
  public YKit ykit;

  @SerializedName("beauty")
  public Beatuy beatuy;

  /**
   * Has no accessor method, so callers read the public field directly and must handle null.
   */
  @SerializedName("common")
  public Common common;
}
