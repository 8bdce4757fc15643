/*
 * Holds createEnumEntries, an inline-only published stub whose body builds no list and throws
 * NotImplementedError whenever it is called directly.
 */
package app.enums;

import kotlin.internal.InlineOnly;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NotImplementedError;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;

public final class EnumEntriesStubsKt {

  @InlineOnly
  @PublishedApi
  @SinceKotlin(version = "1.9")
  public static final <T extends Enum<T>> EnumEntries<T> createEnumEntries() {
    // Always throws NotImplementedError and never returns a value.
    throw new NotImplementedError((String) null, 1, (DefaultConstructorMarker) null);
  }
}
