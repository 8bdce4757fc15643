/*
 * Zero-argument function that builds a default Gson; KskGlobals wraps INSTANCE in a Kotlin lazy so
 * one instance is shared.
 */
package ksk.loader;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
  public static final GsonProvider INSTANCE = new GsonProvider();

  public GsonProvider() {
    super(0);
  }

  @Override
  public final @NotNull Gson invoke() {
    Object apply = PatchProxy.apply(this, GsonProvider.class, "1");
    // Each direct invoke() creates a new Gson; sharing comes only from the lazy.
    return (Gson) (apply != PatchProxyResult.class ? apply : new Gson());
  }
}
