/*
 * RxJava mapping function that turns an image File into a Weibo ImageObject through
 * PageDurationCalculator.FACTORY. Its shared INSTANCE is the step that runs on
 * RouteDefinition.scheduler in WeiboForwardHelper.shareOperationAsync.
 */
package app.share.forward;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.sina.weibo.sdk.api.ImageObject;

import io.reactivex.functions.Function;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileImageMapper<T, R> implements Function {
  public static final FileImageMapper INSTANCE = new FileImageMapper<>();

  @Override
  public Object apply(Object obj) {
    File file = (File) obj;
    // If the hook returns anything other than PatchProxyResult.class, that value replaces the
    // factory call below.
    Object applyOneRefs = PatchProxy.applyOneRefs(file, this, FileImageMapper.class, "1");
    ImageObject imageObject;
    if (applyOneRefs != PatchProxyResult.class) {
      imageObject = (ImageObject) applyOneRefs;
    } else {
      Intrinsics.checkNotNullParameter(file, "it");
      imageObject = PageDurationCalculator.FACTORY.createImageObject(file);
    }
    return imageObject;
  }
}
