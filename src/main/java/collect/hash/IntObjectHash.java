/*
 * Holds an int and an object as one value: two pairs are equal when the ints match and the objects
 * match by Objects.equals, and equal pairs give equal hash codes.
 */
package collect.hash;

import java.util.Objects;

/** An immutable (int, T) pair with value equality, made by HashFactory. */
public final class IntObjectHash<T> {
   public final int first;
   public final T second;

   public IntObjectHash(int first, T second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof IntObjectHash)) {
         return false;
      }
      IntObjectHash<?> that = (IntObjectHash<?>) other;
      // Objects.equals lets a null second match only another null second, so null is a valid
      // second value.
      return first == that.first && Objects.equals(second, that.second);
   }

   @Override
   public int hashCode() {
      // Objects.hash boxes both fields on each call; a null second adds 0.
      return Objects.hash(first, second);
   }
}
