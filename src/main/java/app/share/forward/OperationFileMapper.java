/*
 * RxJava mapping function that pulls the image File out of an OperationModel. It is the first map
 * step of WeiboForwardHelper.shareOperationAsync and feeds FileImageMapper.
 */
package app.share.forward;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class OperationFileMapper<T, R> implements Function {
  public static final OperationFileMapper INSTANCE = new OperationFileMapper<>();

  @Override
  public Object apply(Object obj) {
    OperationModel operationModel = (OperationModel) obj;
    Object applyOneRefs = PatchProxy.applyOneRefs(operationModel, this, OperationFileMapper.class, "1");
    File file;
    if (applyOneRefs != PatchProxyResult.class) {
      file = (File) applyOneRefs;
    } else {
      Intrinsics.checkNotNullParameter(operationModel, "it");
      file = operationModel.getImageFile();
      // A null image file throws here, so the Rx chain ends in onError before any ImageObject is
      // built.
      Intrinsics.checkNotNull(file);
    }
    return file;
  }
}
