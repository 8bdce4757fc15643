package jank;

import org.jetbrains.annotations.NotNull;

/**
 * Parsed from config, apart from the transient sampled flag, which registerScenes sets.
 */
public final class SceneConfig {
  /**
   * 配置的页面名称
   */
  @NotNull
  @gi.c_2("scene")
  public String scene = "";
  /**
   * 卡顿堆栈采样率
   */
  @gi.c_2("stackSampleRate")
  public double stackSampleRate = 0.2;
  /**
   * 监听时长 ms
   */
  @gi.c_2("monitorTime")
  public long monitorTime = 60000L;


  /**
   * 页面是否被随机到
   */
  public transient boolean sampled;

  public final boolean isSampled() {
    return this.sampled;
  }

}
