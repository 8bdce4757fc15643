/*
 * Static factories that wrap their arguments in a new LongPairHash, LongObjectHash or
 * IntObjectHash; nothing is cached or checked here.
 */
package collect.hash;

import org.jetbrains.annotations.NotNull;

public final class HashFactory {
   @NotNull
   public static final LongPairHash ofLongPair(long x, long y) {
      return new LongPairHash(x, y);
   }

   @NotNull
   public static final <T> LongObjectHash<T> ofLongObject(long key, T value) {
      return new LongObjectHash<>(key, value);
   }

   @NotNull
   public static final <T> IntObjectHash<T> ofIntObject(int key, T value) {
      return new IntObjectHash<>(key, value);
   }
}
