/*
 * Reads the krnBundleSampleRatioMap experiment value as a map from String to Double and exposes it
 * as a zero-argument function through INSTANCE. An empty map is passed as the default, and the
 * generic type comes from BundleSampleRatioMapType.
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

public final class BundleSampleRatioMapConfig extends Lambda<Map<String, ? extends Double>> implements Function0<Map<String, ? extends Double>> {
  public static final BundleSampleRatioMapConfig INSTANCE = new BundleSampleRatioMapConfig();

  @Override
  @NotNull
  public final Map<String, Double> invoke() {
    // A non-sentinel PatchProxy result is returned in place of the lookup.
    Object apply = PatchProxy.apply(this, BundleSampleRatioMapConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Map)apply;
    ExpConfig expConfig = ExpConfig.INSTANCE;
    // The token subclass carries the key and value types, which a raw Map class could not.
    Type type = (new BundleSampleRatioMapType()).getType();
    // Fails fast with this text if getType returned null.
    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Map<String, Double>>() {}.type");
    return expConfig.getValue("krnBundleSampleRatioMap", type, MapsKt.emptyMap());
  }

  public BundleSampleRatioMapConfig() {
    super(0);
  }
}
