/*
 * Stands in for an ArrayEnumEntries during Java serialization by recording only the enum class. On
 * deserialization, readResolve rebuilds the list from that class's constants.
 */
package app.enums;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesSerialized<E extends Enum<E>> implements Serializable {

  public static final long serialVersionUID = 0L;

  @NotNull
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  @NotNull
  public final Class<E> enumClass;

  public final Object readResolve() {
    // getEnumConstants gives the constants in declaration order, which matches their ordinals, so
    // ordinal lookups keep working in the rebuilt list.
    Object[] enumConstants = this.enumClass.getEnumConstants();
    Intrinsics.checkNotNullExpressionValue(enumConstants, "getEnumConstants(...)");
    return EnumEntriesKt.enumEntries((E[]) enumConstants);
  }

  public EnumEntriesSerialized(@NotNull E[] entries) {
    Intrinsics.checkNotNullParameter(entries, "entries");
    Class componentType = entries.getClass().getComponentType();
    Intrinsics.checkNotNull(componentType);
    this.enumClass = componentType;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
