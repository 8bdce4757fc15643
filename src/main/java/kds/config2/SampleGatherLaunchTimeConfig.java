/*
 * Exposes the krn_sdk_launch_time_for_sample_gather_report experiment value as a Double-returning
 * zero-argument function through INSTANCE, with 0.1 as the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SampleGatherLaunchTimeConfig extends Lambda<Double> implements Function0<Double> {
  public static final SampleGatherLaunchTimeConfig INSTANCE = new SampleGatherLaunchTimeConfig();

  @Override
  @NotNull
  public final Double invoke() {
    // A non-sentinel PatchProxy result is returned instead of the value.
    Object apply = PatchProxy.apply(this, SampleGatherLaunchTimeConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Double)apply;
    return ExpConfig.INSTANCE.getDouble("krn_sdk_launch_time_for_sample_gather_report", 0.1D);
  }

  public SampleGatherLaunchTimeConfig() {
    // Arity 0 matches Function0.
    super(0);
  }
}
