/*
 * Gson-mapped settings for one scene, with a default stack sample rate of 0.2 and a default
 * monitor time of 60000 ms (one minute).
 */
package jank;

import org.jetbrains.annotations.NotNull;

public final class SceneConfig {
  /**
   * 配置的页面名称
   */
  @NotNull
  @com.google.gson.annotations.SerializedName("scene")
  public String scene = "";
  /**
   * 卡顿堆栈采样率
   */
  @com.google.gson.annotations.SerializedName("stackSampleRate")
  public double stackSampleRate = 0.2;
  /**
   * 监听时长 ms
   */
  @com.google.gson.annotations.SerializedName("monitorTime")
  public long monitorTime = 60000L;


  /**
   * 页面是否被随机到
   */
  public transient boolean sampled;

  /**
   * Reads the flag that SceneRegistry.registerScenes sets. Because the field is transient, Gson
   * leaves it false when parsing.
   */
  public final boolean isSampled() {
    return this.sampled;
  }

}
