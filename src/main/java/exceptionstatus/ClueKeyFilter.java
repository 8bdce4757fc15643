/*
 * Predicate over Clue objects that answers whether a clue's key equals the key captured at
 * construction.
 */
package exceptionstatus;

import com.kwai.framework.exceptionhandler.Clue;
import com.kwai.framework.exceptionhandler.ExceptionClues;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClueKeyFilter implements Function1 {

  public final String key;

  public ClueKeyFilter(String key) {
    this.key = key;
  }

  @Override
  public final Object invoke(Object value) {
    String key = this.key;
    Clue clue = (Clue) value;
    // A PatchProxy result other than the PatchProxyResult class marker supplies the answer
    // directly. Otherwise the keys are compared with Intrinsics.areEqual, which treats two nulls
    // as equal, and the exit hook is signalled.
    Object result =
        PatchProxy.applyTwoRefsWithListener(key, clue, null, ExceptionClues.class, "4");
    boolean matches;
    if (result != PatchProxyResult.class) {
      matches = (Boolean) result;
    } else {
      matches = Intrinsics.areEqual(clue.getKey(), key);
      PatchProxy.onMethodExit(ExceptionClues.class, "4");
    }
    return matches;
  }
}
