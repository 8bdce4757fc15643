/*
 * Exposes the krnLayoutCacheMaxCount experiment value as an Integer-returning zero-argument
 * function through INSTANCE, with 3 as the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutCacheMaxCountConfig extends Lambda<Integer> implements Function0<Integer> {
  public static final LayoutCacheMaxCountConfig INSTANCE = new LayoutCacheMaxCountConfig();

  @Override
  @NotNull
  public final Integer invoke() {
    // A non-sentinel PatchProxy result is returned instead of the count.
    Object apply = PatchProxy.apply(this, LayoutCacheMaxCountConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Integer)apply;
    return ExpConfig.INSTANCE.getInt("krnLayoutCacheMaxCount", 3);
  }

  public LayoutCacheMaxCountConfig() {
    // Arity 0 matches Function0.
    super(0);
  }
}
