/*
 * Base for a named bridge command. Subclasses implement execute, and the shared fields carry the
 * function name, a weakly held result callback, and a value and extra payload.
 */
package app.bubble.bridge;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BridgeCallback {
   @NotNull
   public final String functionName;
   @Nullable
   public WeakReference<Function1<Object, Unit>> callback;
   @Nullable
   public Object value;
   @Nullable
   public Object extra;

   @NotNull
   public final String getFunctionName() {
      return functionName;
   }

   @Nullable
   public final Object getValue() {
      return value;
   }

   public BridgeCallback(@NotNull final String functionName) {
      Intrinsics.checkNotNullParameter(functionName, "functionName");
      this.functionName = functionName;
   }

   public abstract void execute();
}
