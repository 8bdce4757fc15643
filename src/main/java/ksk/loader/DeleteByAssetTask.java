/*
 * Callable that runs nativeDeleteByAsset with the stored asset name and list when called, then
 * reports true.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for KskManager#nativeDeleteByAsset.
 */

public final class DeleteByAssetTask<V> implements Callable<Boolean> {
  public final String assetName;
  public final List assets;

  public DeleteByAssetTask(String assetName, List assets) {
    this.assetName = assetName;
    this.assets = assets;
  }

  @Override
  public Boolean call() {
    Object apply = PatchProxy.apply(this, DeleteByAssetTask.class, "1");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    KskManager.instance.nativeDeleteByAsset(this.assetName, this.assets);
    // The value does not reflect the deletion's outcome: it is true whenever the native call
    // returns without throwing.
    return true;
  }
}
