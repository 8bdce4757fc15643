/*
 * Reads the krnBundleAutoRatioMap experiment value as a map from String to Double and exposes it
 * as a zero-argument function through INSTANCE. An empty map is passed as the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BundleAutoRatioMapConfig extends Lambda<Map<String, ? extends Double>> implements Function0<Map<String, ? extends Double>> {
  public static final BundleAutoRatioMapConfig INSTANCE = new BundleAutoRatioMapConfig();

  @Override
  @NotNull
  public final Map<String, Double> invoke() {
    // A non-sentinel PatchProxy result replaces the lookup.
    Object apply = PatchProxy.apply(this, BundleAutoRatioMapConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Map)apply;
    ExpConfig expConfig = ExpConfig.INSTANCE;
    // The generic map type comes from StringDoubleMapToken's getType, because a plain class
    // literal would lose the type arguments.
    Type type = (new StringDoubleMapToken()).getType();
    // Fails fast with this text if getType returned null.
    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Map<String, Double>>() {}.type");
    return expConfig.getValue("krnBundleAutoRatioMap", type, MapsKt.emptyMap());
  }

  public BundleAutoRatioMapConfig() {
    super(0);
  }
}
