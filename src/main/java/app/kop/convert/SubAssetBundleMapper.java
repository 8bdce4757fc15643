/*
 * RxJava mapper applied by KskCacheAdapter.loadSubAsset, converting each emitted KskSubAsset into
 * a KopSubAsset through AssetConverter.toKopSubAsset.
 */
package app.kop.convert;

import com.kwai.kop.pecan.model.KskSubAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import bundle.KopSubAsset;

/**
 * 将 `KskSubAsset` 转换为 `KopSubAsset`。
 */
public final class SubAssetBundleMapper<T, R> implements Function {
  public static final SubAssetBundleMapper INSTANCE = new SubAssetBundleMapper<>();

  // Kotlin Lambda mapper
  @Override
  public Object apply(Object value) {
    // The cast throws ClassCastException if the upstream emits anything other than a KskSubAsset.
    KskSubAsset it = (KskSubAsset) value;
    Object patched = PatchProxy.applyOneRefs(it, this, SubAssetBundleMapper.class, "1");
    if (patched != PatchProxyResult.class) {
      return (KopSubAsset) patched;
    }
    return AssetConverter.toKopSubAsset(it);
  }
}
