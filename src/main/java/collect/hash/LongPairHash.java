/*
 * Holds two longs as one value: two pairs are equal when both longs match, and equal pairs give
 * equal hash codes.
 */
package collect.hash;

import java.util.Objects;

/** An immutable (long, long) pair with value equality, made by HashFactory. */
public final class LongPairHash {
   public final long first;
   public final long second;

   public LongPairHash(long first, long second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LongPairHash)) {
         return false;
      }
      LongPairHash that = (LongPairHash) other;
      // Both fields are primitives, so there is no null case, and the order matters: (1, 2)
      // differs from (2, 1).
      return first == that.first && second == that.second;
   }

   @Override
   public int hashCode() {
      // Example: Objects.hash(1L, 2L) is 31 * (31 * 1 + 1) + 2 = 994, while (2L, 1L) gives 1024.
      return Objects.hash(first, second);
   }
}
