/*
 * Consumer that ends a stream with an IOException when PatchProxy.applyVoidOneRefs returns false
 * for the passed operation model.
 */
package share.forward;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.functions.Consumer;

import java.io.IOException;

/**
 * 未授予权限时中断流程
 */
public final class PermissionChecker<T> implements Consumer {

  public static final PermissionChecker INSTANCE =
          new PermissionChecker();

  @Override
  public void accept(Object obj) throws IOException {
    // The item is cast to OperationModel, so any other type throws a ClassCastException instead.
    if (!PatchProxy.applyVoidOneRefs((OperationModel) obj,
            this, PermissionChecker.class, "1")) {
      throw new IOException("No Permission Granted!");
    }
  }
}
