/*
 * Adapts a pair of caller-supplied callbacks to the StatusAccessor contract. set forwards its
 * argument to the setter function, and reset runs the resetter. Both callbacks are checked
 * non-null at construction and kept in final fields, so one instance always drives the same pair.
 */
package exceptionstatus;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackStatusAccessor implements StatusAccessor {

  @NotNull
  public final Function1<Object, Unit> setter;

  @NotNull
  public final Function0<Unit> resetter;

  public CallbackStatusAccessor(@NotNull Function1<Object, Unit> setter, @NotNull Function0<Unit> resetter) {
    super();
    Intrinsics.checkNotNullParameter(setter, "setter");
    Intrinsics.checkNotNullParameter(resetter, "resetter");
    this.setter = setter;
    this.resetter = resetter;
  }

  @Override
  public void reset() {
    // When the PatchProxy hook reports the call as handled, the resetter is not run.
    if (PatchProxy.applyVoid(this, CallbackStatusAccessor.class, "2")) {
      return;
    }
    resetter.invoke();
  }

  @Override
  public void set(@Nullable Object context) {
    if (PatchProxy.applyVoidOneRefs(context, this, CallbackStatusAccessor.class, "1")) {
      return;
    }
    setter.invoke(context);
  }
}
