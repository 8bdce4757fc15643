/*
 * Exposes the krnColdLaunchOptimize230414 experiment switch as a zero-argument function through
 * INSTANCE, passing true as the default on each call.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdLaunchOptimizeConfig extends Lambda<Boolean> implements Function0<Boolean> {
  public static final ColdLaunchOptimizeConfig INSTANCE = new ColdLaunchOptimizeConfig();

  @Override
  @NotNull
  public final Boolean invoke() {
    // A non-sentinel PatchProxy result is returned instead of the switch.
    Object apply = PatchProxy.apply(this, ColdLaunchOptimizeConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Boolean)apply;
    return ExpConfig.INSTANCE.getBoolean("krnColdLaunchOptimize230414", true);
  }

  public ColdLaunchOptimizeConfig() {
    // Arity 0 matches Function0.
    super(0);
  }
}
