/*
 * Builds the WhateverEnableAll whitelist on the first getValue and keeps that instance.
 */
package kds.config2;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WhiteAllHolder {
  @NotNull
  public static final Lazy lazyWhiteAll = LazyKt.lazy(WhiteAllFactory.INSTANCE);
}
