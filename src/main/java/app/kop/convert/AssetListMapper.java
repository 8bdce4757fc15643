/*
 * RxJava mapper for KskCacheAdapter.downloadBundle: the KskAsset the download emits becomes a
 * one-element list holding its BundleInfo.
 */
package app.kop.convert;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 将 `KskAsset` 转换为只含一个 `BundleInfo` 的列表。
 */
public final class AssetListMapper<T, R> implements Function {
  public static final AssetListMapper INSTANCE = new AssetListMapper<>();

  // Kotlin Lambda mapper
  @Override
  public Object apply(Object value) {
    KskAsset it = (KskAsset) value;
    Object patched = PatchProxy.applyOneRefs(it, this, AssetListMapper.class, "1");
    // Any non-sentinel result from PatchProxy is returned in place of the list, cast to List
    // without checking its elements.
    if (patched != PatchProxyResult.class) {
      return (List) patched;
    }
    return CollectionsKt.listOf(AssetConverter.toKopAsset(it));
  }
}
