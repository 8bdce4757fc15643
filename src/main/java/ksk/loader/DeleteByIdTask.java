/*
 * Callable that passes the stored id and list to nativeDeleteById and then yields true.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for KskManager#nativeDeleteById.
 */

public final class DeleteByIdTask<V> implements Callable<Boolean> {
  public final String assetId;
  public final List ids;

  public DeleteByIdTask(String assetId, List ids) {
    this.assetId = assetId;
    this.ids = ids;
  }

  @Override
  public Boolean call() {
    Object apply = PatchProxy.apply(this, DeleteByIdTask.class, "1");
    // A PatchProxy result other than the sentinel is cast to Boolean and returned, and the native
    // call is skipped.
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    KskManager.instance.nativeDeleteById(this.assetId, this.ids);
    return true;
  }
}
