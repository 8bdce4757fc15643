/*
 * RxJava mapper that converts each KskAsset emitted by KskCacheAdapter.loadAsset into a BundleInfo
 * through AssetConverter.toKopAsset, shared through INSTANCE.
 */
package app.kop.convert;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import bundle.BundleInfo;

public final class AssetBundleMapper<T, R> implements Function {
  public static final AssetBundleMapper INSTANCE = new AssetBundleMapper<>();

  // Kotlin Lambda mapper
  @Override
  public Object apply(Object value) {
    KskAsset it = (KskAsset) value;
    Object patched = PatchProxy.applyOneRefs(it, this, AssetBundleMapper.class, "1");
    // A result other than the PatchProxyResult.class sentinel replaces the conversion and is
    // returned as-is.
    if (patched != PatchProxyResult.class) {
      return (BundleInfo) patched;
    }
    return AssetConverter.toKopAsset(it);
  }
}
