/*
 * Exposes an array of enum constants as a read-only List and EnumEntries. contains and indexOf
 * take constant time because they use each constant's ordinal as its array index, which relies on
 * the array being in ordinal order. Java serialization swaps the list for an EnumEntriesSerialized
 * that records only the enum class.
 */
package app.enums;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.SinceKotlin;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

@SinceKotlin(version = "1.8")
public final class ArrayEnumEntries<T extends Enum<T>> extends AbstractList<T> implements EnumEntries<T>, Serializable {

  @NotNull
  public final T[] entries;

  @Override
  public int getSize() {
    return this.entries.length;
  }

  public final Object writeReplace() {
    return new EnumEntriesSerialized<>(this.entries);
  }

  /**
   * Keeps the caller's array reference rather than a copy, so later writes to that array show
   * through this list.
   */
  public ArrayEnumEntries(@NotNull T[] entries) {
    super();
    Intrinsics.checkNotNullParameter(entries, "entries");
    this.entries = entries;
  }

  public boolean contains(@NotNull T element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Looks only at the slot for the element's ordinal and compares by identity. For constants A,
    // B, C, C has ordinal 2 and entries[2] is C, so the result is true. An ordinal past the end
    // gives null and so false.
    return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
  }

  @Override
  @NotNull
  public T get(int i) {
    // Throws IndexOutOfBoundsException when i is negative or not below the array length.
    AbstractList.Companion.checkElementIndex$kotlin_stdlib(i, this.entries.length);
    return this.entries[i];
  }

  public int indexOf(@NotNull T element) {
    Intrinsics.checkNotNullParameter(element, "element");
    int ordinal = element.ordinal();
    return ArraysKt.getOrNull(this.entries, ordinal) == element ? ordinal : -1;
  }

  public int lastIndexOf(@NotNull T element) {
    Intrinsics.checkNotNullParameter(element, "element");
    // Only the ordinal slot is checked, so this always matches indexOf.
    return indexOf(element);
  }

  @Override
  public final boolean contains(Object obj) {
    if (!(obj instanceof Enum)) {
      return false;
    }
    // Null and non-enum values fail the instanceof test. The unchecked cast never throws, and a
    // constant of another enum type is a different object from the one in its slot, so it yields
    // false.
    return contains((T) obj);
  }

  @Override
  public final int indexOf(Object obj) {
    if (!(obj instanceof Enum)) {
      return -1;
    }
    return indexOf((T) obj);
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (!(obj instanceof Enum)) {
      return -1;
    }
    return lastIndexOf((T) obj);
  }
}
