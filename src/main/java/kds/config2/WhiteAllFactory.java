/*
 * Creates the DispatchViewUpdateWhiteList whose only bundle is the WhateverEnableAll marker.
 * WhiteAllHolder hands INSTANCE to a Kotlin lazy, so that Lazy calls this at most once.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhiteAllFactory extends Lambda<DispatchViewUpdateWhiteList> implements Function0<DispatchViewUpdateWhiteList> {
  public static final WhiteAllFactory INSTANCE = new WhiteAllFactory();

  @Override
  @NotNull
  public final DispatchViewUpdateWhiteList invoke() {
    // A patched result replaces the default whitelist.
    Object apply = PatchProxy.apply(this, WhiteAllFactory.class, "1");
    if (apply != PatchProxyResult.class)
      return (DispatchViewUpdateWhiteList)apply;
    // Each call builds a new instance; sharing comes only from the Lazy.
    return new DispatchViewUpdateWhiteList(CollectionsKt.listOf("WhateverEnableAll"));
  }

  public WhiteAllFactory() {
    // Arity 0 matches Function0.
    super(0);
  }
}
