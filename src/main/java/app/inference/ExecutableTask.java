/*
 * Base for pipeline processors that wrap an Executable. Subclasses supply the atomic type and the
 * execute step, which turns an input StringParam into an output within an InferenceContext. This
 * class derives the names used for logging: getProcessorName reads the Executable's concrete kind,
 * and getDebugName returns a hex identity hash that is computed once, on first use. run does
 * nothing useful here; it throws unless PatchProxy handles the call.
 */
package app.inference;

import com.kuaishou.eve.utils.UnreachableException;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.inference.ExecutableAtomicType;
import com.kwai.sdk.eve.internal.nn.InferenceException;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import executable.Executable;
import executable.InlineExecutable;
import executable.ModelExecutable;
import executable.ScriptExecutable;

import pipeline.InferenceContext;

import processor.Processor;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import value.StringParam;

public abstract class ExecutableTask implements Processor {

  @NotNull public final Executable executableInfo;

  @NotNull public final Lazy displayName;

  @Override
  public void run() {
    // When applyVoid reports the call as handled, run returns; otherwise it throws
    // UnsupportedOperationException.
    if (!PatchProxy.applyVoid(this, ExecutableTask.class, "1")) {
      throw new UnsupportedOperationException();
    }
  }

  @NotNull
  public final Executable getExecutableInfo() {
    return executableInfo;
  }

  @NotNull
  @Override
  public String toString() {
    Object apply = PatchProxy.apply(this, ExecutableTask.class, "4");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    return "processor: " + executableInfo;
  }

  @NotNull
  public abstract ExecutableAtomicType getAtomicType();

  @NotNull
  public abstract StringParam execute(@NotNull StringParam inResult, @NotNull InferenceContext context)
      throws UnreachableException, InferenceException, IOException, JSONException;

  @NotNull
  public final String getProcessorName() {
    Object apply = PatchProxy.apply(this, ExecutableTask.class, "3");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    // Inline and model executables give their name. A script executable gives name@entry, so name
    // "rank" and entry "main" give "rank@main". Any other Executable kind gives an empty string.
    return executableInfo instanceof InlineExecutable
        ? ((InlineExecutable) executableInfo).getName()
        : executableInfo instanceof ScriptExecutable
            ? (((ScriptExecutable) executableInfo).getName())
                + '@'
                + (((ScriptExecutable) executableInfo).getEntry())
            : executableInfo instanceof ModelExecutable
                ? ((ModelExecutable) executableInfo).getName()
                : "";
  }

  public ExecutableTask(@NotNull Executable executableInfo) {
    // Rejects a null executableInfo through Kotlin's parameter check before any field is set.
    Intrinsics.checkNotNullParameter(executableInfo, "executableInfo");
    this.executableInfo = executableInfo;
    // Lazily computes the identity hash of this task as its debug name.
    final class DisplayNameProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
      DisplayNameProvider() {
        super(0);
      }

      @Override
      public final String invoke() {
        Object applyWithListener = PatchProxy.apply(this, DisplayNameProvider.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
          return (String) applyWithListener;
        }

        return Integer.toHexString(System.identityHashCode(ExecutableTask.this));
      }
    }
    // LazyKt.lazy defers the hash until the first getDebugName call and then keeps that value; an
    // identity hash of 255 gives "ff".
    this.displayName = LazyKt.lazy(new DisplayNameProvider());
  }

  @NotNull
  @Override
  public String getDebugName() {
    Object apply = PatchProxy.apply(this, ExecutableTask.class, "5");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    return (String) displayName.getValue();
  }
}
