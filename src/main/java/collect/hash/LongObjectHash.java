/*
 * Holds a long and an object as one value: two pairs are equal when the longs match and the
 * objects match by Objects.equals, and equal pairs give equal hash codes.
 */
package collect.hash;

import java.util.Objects;

/** An immutable (long, T) pair with value equality, made by HashFactory. */
public final class LongObjectHash<T> {
   public final long first;
   public final T second;

   public LongObjectHash(long first, T second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LongObjectHash)) {
         return false;
      }
      LongObjectHash<?> that = (LongObjectHash<?>) other;
      // The longs compare by ==; only the second value may be null, and it matches only another
      // null.
      return first == that.first && Objects.equals(second, that.second);
   }

   @Override
   public int hashCode() {
      // The long is boxed, and its hash folds its high 32 bits into its low 32 bits.
      return Objects.hash(first, second);
   }
}
