/*
 * Factory functions that wrap an enum constant array in an ArrayEnumEntries, either directly or
 * through a provider, plus an entry point for an empty list that only throws.
 */
package app.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NotImplementedError;
import sn3.f2_2;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesKt {

  @f2_2(markerClass = kotlin.ExperimentalStdlibApi.class)
  @SinceKotlin(version = "2.0")
  public static final <T extends Enum<T>> EnumEntries<T> emptyEntries() {
    // Always throws NotImplementedError, so no empty entries list is ever produced.
    throw new NotImplementedError((String) null, 1, (DefaultConstructorMarker) null);
  }

  @SinceKotlin(version = "1.8")
  @PublishedApi
  @NotNull
  public static final <E extends Enum<E>> EnumEntries<E> enumEntriesFromProvider(@NotNull Function0<E[]> entriesProvider) {
    Intrinsics.checkNotNullParameter(entriesProvider, "entriesProvider");
    // The provider is invoked once, right away, and its array is wrapped as is. A null array fails
    // the null-parameter check in the ArrayEnumEntries constructor.
    E[] entries = entriesProvider.invoke();
    return new ArrayEnumEntries<>(entries);
  }

  @SinceKotlin(version = "1.8")
  @PublishedApi
  @NotNull
  public static final <E extends Enum<E>> EnumEntries<E> enumEntries(@NotNull E[] entries) {
    Intrinsics.checkNotNullParameter(entries, "entries");
    return new ArrayEnumEntries<>(entries);
  }
}
