/*
 * A Function0 that returns a new random UUID string on every invoke. The module wraps its single
 * INSTANCE in a Kotlin lazy delegate, so within a process it is evaluated once and the result is
 * shared.
 */
package com.kwai.kds.ksliveplayer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SessionUuidSupplier extends Lambda<String> implements Function0<String> {
  public static final SessionUuidSupplier INSTANCE = new SessionUuidSupplier();

  @Override
  @NotNull
  public final String invoke() {

    Object proxy = PatchProxy.apply(this, SessionUuidSupplier.class, "1");
    // Any value other than the PatchProxyResult.class sentinel is the hook's result and replaces
    // the random UUID.
    if (proxy != PatchProxyResult.class) {
      return (String) proxy;
    }
    return UUID.randomUUID().toString();
  }

  public SessionUuidSupplier() {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
  }
}
