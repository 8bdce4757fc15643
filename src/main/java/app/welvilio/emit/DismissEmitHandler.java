/*
 * Closes fans-group UI in response to an emit. onEmit closes pages through PageHost, and
 * onDialogEmit dismisses the hosting dialog fragment when one is given.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import app.welvilio.WelviLioParams;
import kotlin.jvm.internal.Intrinsics;
import page.PageHost;

public final class DismissEmitHandler implements WelviLioEmitHandler {
  @Override
  public void onEmit(@NotNull EmitData emitData) {
    if (PatchProxy.applyVoidOneRefs(emitData, this, DismissEmitHandler.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(emitData, "emitData");
    // The shared EmitParamsFactory emit step runs before any page is closed.
    EmitParamsFactory.onEmit(this, emitData);
    int linkId = emitData.mLastPageViewTag;
    // The previous page is closed first, and only when its tag is positive. For example,
    // mLastPageViewTag 0 closes only page mViewTag, while 7 closes page 7 and then mViewTag.
    if (linkId > 0) {
      PageHost.INSTANCE.closePage(linkId, true);
    }
    int viewTag = emitData.mViewTag;
    PageHost.INSTANCE.closePage(viewTag, true);
  }

  @Override
  public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams params, @Nullable FansGroupDialogFragment fragment) {
    if (PatchProxy.applyVoidThreeRefs(emitData, params, fragment, this, DismissEmitHandler.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(emitData, "emitData");
    Intrinsics.checkNotNullParameter(params, "params");
    // With a null fragment the call has no effect.
    if (fragment != null) {
      fragment.dismiss();
    }
  }

  @Override
  public WelviLioParams buildParams(EmitData emitData) {
    return EmitParamsFactory.buildParams(this, emitData);
  }
}
