/*
 * Zero-argument function returning the Android Context held by KskManager's lazy config;
 * KskGlobals hands its INSTANCE to a Kotlin lazy so the lookup runs once, on first access.
 */
package ksk.loader;

import android.content.Context;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProvider extends Lambda<Context> implements Function0<Context> {
  public static final ContextProvider INSTANCE = new ContextProvider();

  public ContextProvider() {
    // Arity 0 matches Function0.
    super(0);
  }

  @Override
  public final @NotNull Context invoke() {
    Object apply = PatchProxy.apply(this, ContextProvider.class, "1");
    return (Context) (apply != PatchProxyResult.class ? apply : KskManager.instance.getLazyConfig().getContext());
  }
}
