/*
 * Supplies the krnActivityLifecycleOnResumeFallback experiment switch as a zero-argument Kotlin
 * function, shared through the single INSTANCE. Each invoke queries ExpConfig again, with true
 * passed as the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityResumeFallbackConfig extends Lambda<Boolean> implements Function0<Boolean> {
  public static final ActivityResumeFallbackConfig INSTANCE = new ActivityResumeFallbackConfig();

  @Override
  @NotNull
  public final Boolean invoke() {
    // Any result other than the PatchProxyResult.class sentinel is returned instead of the lookup
    // below.
    Object apply = PatchProxy.apply(this, ActivityResumeFallbackConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Boolean)apply;
    return ExpConfig.INSTANCE.getBoolean("krnActivityLifecycleOnResumeFallback", true);
  }

  public ActivityResumeFallbackConfig() {
    // Arity 0 matches the Function0 interface.
    super(0);
  }
}
