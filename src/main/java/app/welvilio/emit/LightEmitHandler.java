/*
 * Records an emit's light status on the dialog parameters. The plain emit path only runs the
 * shared EmitParamsFactory step.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.EmitData;
import app.welvilio.WelviLioParams;
import kotlin.jvm.internal.Intrinsics;

public final class LightEmitHandler implements WelviLioEmitHandler {
  @Override
  public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams params, @Nullable FansGroupDialogFragment fragment) {
    if (PatchProxy.applyVoidThreeRefs(emitData, params, fragment, this, LightEmitHandler.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(emitData, "emitData");
    Intrinsics.checkNotNullParameter(params, "params");
    // mIsLight is overwritten on each dialog emit, so the status from the latest emit is the one
    // that stays.
    params.mIsLight = emitData.mStatus;
  }

  @Override
  public WelviLioParams buildParams(EmitData emitData) {
    return EmitParamsFactory.buildParams(this, emitData);
  }

  @Override
  public void onEmit(EmitData emitData) {
    // All handling on this path is delegated to EmitParamsFactory.onEmit.
    EmitParamsFactory.onEmit(this, emitData);
  }
}
