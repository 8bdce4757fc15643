package collect.hash;

/**
 * Sizing and hashing rules of the open-addressing tables in this package (power-of-two tables,
 * grown by doubling at the load factor).
 */
final class ServiceHolder {
   static final Hashing hashing = new Hashing();

   private ServiceHolder() {
   }

   static final class Hashing {
      private static final int MIN_TABLE_SIZE = 4;
      private static final int MAX_TABLE_SIZE = 1 << 30;

      /** Golden-ratio multiply, then mix the high bits down. */
      int hash(long value) {
         long h = value * -7046029254386353131L;
         return (int) (h ^ (h >>> 32));
      }

      /** Smallest power-of-two table that holds capacity elements below the load factor. */
      int tableSize(int capacity, double loadFactor) {
         long length = (long) Math.ceil(capacity / loadFactor);
         if (length == capacity) {
            length++;
         }
         length = Math.max(MIN_TABLE_SIZE, Long.highestOneBit(Math.max(1L, length - 1)) << 1);
         if (length > MAX_TABLE_SIZE) {
            throw new RuntimeException("Maximum array size exceeded for this load factor (elements: "
                    + capacity + ", load factor: " + loadFactor + ")");
         }
         return (int) length;
      }

      /** Next table size when a table of tableSize holding elements is full. */
      int grownSize(int tableSize, int elements, double loadFactor) {
         if (tableSize >= MAX_TABLE_SIZE) {
            throw new RuntimeException("Maximum array size exceeded for this load factor (elements: "
                    + elements + ", load factor: " + loadFactor + ")");
         }
         return tableSize << 1;
      }

      /** Element count at which a table of tableSize is grown; leaves at least one empty slot. */
      int threshold(int tableSize, double loadFactor) {
         return Math.min(tableSize - 1, (int) Math.ceil(tableSize * loadFactor));
      }
   }
}
