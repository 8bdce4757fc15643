/*
 * Immutable settings for an FpsMonitor: tracing and monitoring switches, a scene list, and
 * callbacks that supply per-scene params, per-scene enablement and scene configs. Builder collects
 * values in public mutable fields, and build() passes them to the constructor. The two paths have
 * different defaults. The no-arg constructor turns tracing on and monitoring off, while a fresh
 * Builder turns tracing off and monitoring on.
 */
package jank;

import com.kwai.performance.fluency.fps.monitor.FpsMonitor;

import java.util.List;
import java.util.Map;

import app.monitor.ConfigBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FpsMonitorConfig extends ConfigBuilder<FpsMonitor> {
  @kotlin.jvm.JvmField
  public final boolean isTracing;
  @kotlin.jvm.JvmField
  public final boolean isMonitoring;
  @Nullable
  @kotlin.jvm.JvmField
  public final List<String> sceneNames;
  @Nullable
  @kotlin.jvm.JvmField
  public final Function1<String, Map<String, Object>> paramsProvider;
  @Nullable
  @kotlin.jvm.JvmField
  public final Function1<String, Boolean> enabledProvider;
  @kotlin.jvm.JvmField
  @Nullable
  public final Function0<List<SceneConfig>> sceneConfigProvider;

  public FpsMonitorConfig() {
    this(true, false, null, null, null, null);
  }

  public FpsMonitorConfig(boolean isTracing, boolean isMonitoring, @Nullable List<String> sceneNames, @Nullable Function1<? super String, ? extends Map<String, ? extends Object>> paramsProvider, @Nullable Function1<? super String, Boolean> enabledProvider, @Nullable Function0<? extends List<SceneConfig>> sceneConfigProvider) {
    this.isTracing = isTracing;
    this.isMonitoring = isMonitoring;
    this.sceneNames = sceneNames;
    // Unchecked casts drop the wildcard bounds so the fields can use plain types. No conversion or
    // copying happens, and null stays null.
    this.paramsProvider = (Function1<String, Map<String, Object>>) (Function1) paramsProvider;
    this.enabledProvider = (Function1<String, Boolean>) enabledProvider;
    this.sceneConfigProvider = (Function0<List<SceneConfig>>) (Function0) sceneConfigProvider;
  }

  public static final class Builder implements ConfigBuilder.Buildable<FpsMonitorConfig> {

    public boolean isTracing;
    public boolean isMonitoring = true;
    @Nullable
    public List<String> sceneNames;
    @Nullable
    public Function1<? super String, ? extends Map<String, ? extends Object>> paramsProvider;
    @Nullable
    public Function1<? super String, Boolean> enabledProvider;
    @Nullable
    public Function0<? extends List<SceneConfig>> sceneConfigProvider;

    @Override
    @NotNull
    public FpsMonitorConfig build() {
      // The list and function references are shared, not copied, so later changes to a list passed
      // in show through every config built from it.
      return new FpsMonitorConfig(this.isTracing, this.isMonitoring, this.sceneNames, this.paramsProvider, this.enabledProvider, this.sceneConfigProvider);
    }
  }
}
