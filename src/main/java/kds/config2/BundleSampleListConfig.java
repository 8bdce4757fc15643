/*
 * Reads the krnBundleSampleList experiment value as a list of strings and exposes it as a
 * zero-argument function through INSTANCE. An empty list is passed as the default, and the element
 * type comes from BundleSampleListType.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BundleSampleListConfig extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
  public static final BundleSampleListConfig INSTANCE = new BundleSampleListConfig();

  @Override
  @NotNull
  public final List<String> invoke() {
    // A non-sentinel PatchProxy result is returned in place of the lookup.
    Object apply = PatchProxy.apply(this, BundleSampleListConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (List)apply;
    ExpConfig expConfig = ExpConfig.INSTANCE;
    Type type = (new BundleSampleListType()).getType();
    // Fails fast with this text if the token yields no Type.
    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<String>>() {}.type");
    return expConfig.getValue("krnBundleSampleList", type, CollectionsKt.emptyList());
  }

  public BundleSampleListConfig() {
    // Arity 0 matches Function0.
    super(0);
  }
}
