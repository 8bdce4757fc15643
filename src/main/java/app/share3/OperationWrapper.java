/*
 * Decorates a ShareOperation with a callback that runs before it. execute first invokes execFun
 * and then the wrapped operation. Extra info, equality and hash code all delegate to the wrapped
 * operation, so a wrapper hashes exactly like the operation it holds.
 */
package app.share3;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.Panel;
import kotlin.Unit;

public class OperationWrapper implements ShareOperation {
  public final kotlin.jvm.functions.Function0<Unit> execFun;
  @NotNull
  public final Panel.OperationInfo panel;
  @NotNull
  public final ShareOperation op;

  public OperationWrapper(@NotNull ShareOperation shareOperation, @NotNull kotlin.jvm.functions.Function0<Unit> provider2) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareOperation, "op");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider2, "execFun");
    this.op = shareOperation;
    this.execFun = provider2;
    // The panel is read once, here. If op.getPanel later returns a different object, getPanel on
    // this wrapper does not reflect it.
    this.panel = shareOperation.getPanel();
  }

  @Override
  @Nullable
  public Map<String, String> getExtraInfo() {
    Object apply = PatchProxy.apply(this, OperationWrapper.class, "2");
    return apply != PatchProxyResult.class ? (Map) apply : this.op.getExtraInfo();
  }

  @Override
  @NotNull
  public Panel.OperationInfo getPanel() {
    return this.panel;
  }

  @Override
  public void execute() {
    if (!PatchProxy.applyVoid(this, OperationWrapper.class, "1")) {
      // execFun runs first, so its side effects are already in place when the wrapped operation
      // executes. An exception thrown by execFun prevents op.execute from running.
      this.execFun.invoke();
      this.op.execute();
    }
  }

  @Override
  public int hashCode() {
    Object apply = PatchProxy.apply(this, OperationWrapper.class, "4");
    return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.op.hashCode();
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, OperationWrapper.class, "3");
    return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : this.op.equals(obj);
  }
}
