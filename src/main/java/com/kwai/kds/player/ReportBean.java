/*
 * Defines Gson-mapped report records: a top-level envelope whose detail carries a qos string and a
 * stats source, a stats-extra block describing the bundle and session, a bundle-info record with
 * capitalized JSON keys, a bundle-config list, and a stat event with preset defaults.
 * SerializedName fixes each field's JSON key, so renaming a Java field keeps the wire format but
 * editing an annotation changes it. StatsBean satisfies StatsSource by returning its stats_extra
 * field. The toString overrides and the ReportEvent constructor first offer the call to the patch
 * hook.
 */
package com.kwai.kds.player;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportBean {
  @SerializedName("type")
  public String type;
  @SerializedName("action")
  public String action;
  @SerializedName("identity")
  public String identity;
  @SerializedName("container")
  public String container;
  @SerializedName("path")
  public String path;
  /**
   * A plain string here, while BundleInfo's params key maps to a string map.
   */
  @SerializedName("params")
  public String params;
  /**
   * Its stats field is typed as the StatsSource interface; StatsBean is the implementation present
   * in this file.
   */
  @SerializedName("detail")
  public DetailBean detail;
  @SerializedName("subBiz")
  public String subBiz;
  @SerializedName("sdkName")
  public String sdkName;

  public static class DetailBean {
    @SerializedName("qos")
    public String qos;
    @SerializedName("stats")
    public StatsSource stats;

    @Override
    public String toString() {
      Object result = PatchProxy.apply(this, DetailBean.class, "1");
      if (result != PatchProxyResult.class) {
        return (String) result;
      }
      // stats prints through its own toString, and a null stats prints as "null".
      return "DetailBean{" +
          "qos='" + qos + '\'' +
          ", stats=" + stats +
          '}';
    }

    public interface StatsSource {
      StatsExtraBean getStatsExtra();
    }

    public static class StatsExtraBean {
      @SerializedName("sessionUUID")
      public String sessionUUID;
      @SerializedName("bundleId")
      public String bundleId;
      @SerializedName("bundleVersion")
      public String bundleVersion;
      /**
       * Numeric code kept as an int next to the string bundleVersion; an unset value serializes as
       * 0.
       */
      @SerializedName("bundleVersionCode")
      public int bundleVersionCode;
      @SerializedName("moduleName")
      public String moduleName;
      @SerializedName("productName")
      public String productName;
      /**
       * The Java name rnVersion maps to the snake_case key rn_version, unlike the camelCase keys
       * around it.
       */
      @SerializedName("rn_version")
      public String rnVersion;
      @SerializedName("sdkVersion")
      public String sdkVersion;
      @SerializedName("frameworkVersion")
      public String frameworkVersion;
      @SerializedName("taskId")
      public int taskId;
      @SerializedName("bundleType")
      public int bundleType;
      @SerializedName("jsRuntimeStarted")
      public int jsRuntimeStarted;
      @SerializedName("bundlePreloaded")
      public int bundlePreloaded;
      @SerializedName("jsExecutor")
      public String jsExecutor;
      /**
       * A long, unlike the int counters above it.
       */
      @SerializedName("clientTimestamp")
      public long clientTimestamp;

      @Override
      public String toString() {
        Object result = PatchProxy.apply(this, StatsExtraBean.class, "1");
        if (result != PatchProxyResult.class) {
          return (String) result;
        }
        // String fields are wrapped in single quotes and numeric fields are not; a null string
        // prints as 'null'.
        return "StatsExtraBean{" +
            "sessionUUID='" + sessionUUID + '\'' +
            ", bundleId='" + bundleId + '\'' +
            ", bundleVersion='" + bundleVersion + '\'' +
            ", bundleVersionCode=" + bundleVersionCode +
            ", moduleName='" + moduleName + '\'' +
            ", productName='" + productName + '\'' +
            ", rnVersion='" + rnVersion + '\'' +
            ", sdkVersion='" + sdkVersion + '\'' +
            ", frameworkVersion='" + frameworkVersion + '\'' +
            ", taskId=" + taskId +
            ", bundleType=" + bundleType +
            ", jsRuntimeStarted=" + jsRuntimeStarted +
            ", bundlePreloaded=" + bundlePreloaded +
            ", jsExecutor='" + jsExecutor + '\'' +
            ", clientTimestamp=" + clientTimestamp +
            '}';
      }
    }

    /**
     * Its keys are snake_case (stats_extra, click_to_first_frame, enter_action), while
     * StatsExtraBean uses camelCase.
     */
    public static class StatsBean implements StatsSource {

      @SerializedName("stats_extra")
      public StatsExtraBean statsExtra;

      @SerializedName("click_to_first_frame")
      public long clickToFirstFrame;

      @SerializedName("enter_action")
      public String enterAction;

      @Override
      public StatsExtraBean getStatsExtra() {
        return statsExtra;
      }
    }

    /**
     * Keys are capitalized words (ComponentName, BundleId and so on) except sessionUUID, page,
     * params and pageURL; note that moduleName is read from ComponentName and pagePath from page.
     */
    public static class BundleInfo {
      //ComponentName
      @SerializedName("ComponentName")
      public String moduleName;

      //ProductName
      @SerializedName("ProductName")
      public String productName;

      //BundleVersion
      @SerializedName("BundleVersion")
      public String bundleVersion;

      //BundleVersionCode
      @SerializedName("BundleVersionCode")
      public int bundleVersionCode;

      //BundleId
      @SerializedName("BundleId")
      public String bundleId;

      //BundleType
      @SerializedName("BundleType")
      public int bundleType;

      //RNVersion
      @SerializedName("RNVersion")
      public String rnVersion;

      //SDKVersion
      @SerializedName("SDKVersion")
      public String sdkVersion;

      //TaskId
      @SerializedName("TaskId")
      public int taskId;

      //JsRuntimeStarted
      @SerializedName("JsRuntimeStarted")
      public int jsRuntimeStarted;

      //BundlePreloaded
      @SerializedName("BundlePreloaded")
      public int bundlePreloaded;

      /**
       * KwaiPlayerModule's constructor fills this with a random UUID string.
       */
      @SerializedName("sessionUUID")
      public String sessionUUID;

      @SerializedName("JsExecutor")
      public String jsExecutor;

      @SerializedName("page")
      public String pagePath;

      /**
       * Declared as a HashMap from string to string, so a JSON object under params fills it.
       */
      @SerializedName("params")
      public HashMap<String, String> pageParams;

      @SerializedName("pageURL")
      public String pageURL;
    }
  }


  public static class BundleConfigsBean {

    /**
     * A raw ArrayList, so Gson fills it with untyped values, e.g. JSON objects become
     * LinkedTreeMap and numbers become Double.
     */
    @SerializedName("bundleConfigs")
    public ArrayList mBundleConfigs;
  }

  /**
   * No SerializedName annotations, so Gson would use the Java field names as JSON keys.
   */
  public static class ReportEvent {
    public String eventName;
    public String pageName;
    public String action;
    public String platform;
    public boolean enabled;
    public long duration;
    public String tag;

    public long startTime;
    public long endTime;
    public String source;
    public String errorMessage;

    public long firstFrameTime;
    public long stallTime;
    public long bufferingTime;
    public long seekTime;
    public String bundleUrl;

    /**
     * Defaults are eventName addStatEvent, platform REACT_NATIVE and enabled true; numbers start
     * at 0 and the other strings at null. If the hook takes the call, none of these defaults are
     * set.
     */
    public ReportEvent() {
      if (PatchProxy.applyVoid(this, ReportEvent.class, "1")) {
        return;
      }
      this.eventName = "addStatEvent";
      this.platform = "REACT_NATIVE";
      this.enabled = true;
    }
  }
}
