/*
 * Turns the KdsMaxCodeCacheStorageSize experiment value into a byte count returned by INSTANCE,
 * with 60 as the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CodeCacheStorageSizeConfig extends Lambda<Integer> implements Function0<Integer> {
  public static final CodeCacheStorageSizeConfig INSTANCE = new CodeCacheStorageSizeConfig();

  @Override
  @NotNull
  public final Integer invoke() {
    // With the default, the result is 60 × 1,048,576 = 62,914,560; the multiplication is int
    // arithmetic, so configured values above 2047 overflow.
    Object apply = PatchProxy.apply(this, CodeCacheStorageSizeConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Integer)apply;
    // The configured value is scaled from megabytes to bytes.
    return ExpConfig.INSTANCE.getInt("KdsMaxCodeCacheStorageSize", 60) * 1024 * 1024;
  }

  public CodeCacheStorageSizeConfig() {
    // Arity 0 matches Function0.
    super(0);
  }
}
