/*
 * An open-addressing set of primitive longs that uses linear probing. Zero marks an empty slot, so
 * the value 0 is kept out of the array, in hasZero, and counted by totalSize; size counts only
 * nonzero entries. Hashing, table sizing, growth size and threshold come from
 * ServiceHolder.hashing. The array has one slot beyond mask+1 that probing never reaches. add
 * grows the table when size reaches threshold, and remove shifts later chain entries back, so
 * lookups need no tombstones.
 */
package collect.hash;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongHashSet {
   /**
    * After allocateBuffers the length is tableSize+1, and only indexes 0..mask are probed.
    */
   public long[] array = new long[0];
   public final double loadFactor;
   /**
    * Count of nonzero entries at which the next new add grows the table; it is recomputed on every
    * successful allocation.
    */
   public int threshold;
   public int size;
   public boolean hasZero;
   /**
    * Set to tableSize-1. Masking a hash with it wraps probes around the table, which reaches every
    * slot only when tableSize is a power of two.
    */
   public int mask;

   public final int totalSize() {
      return this.size + (this.hasZero ? 1 : 0);
   }

   public final boolean contains(long value) {
      if (value == 0L) {
         return this.hasZero;
      } else {
         long[] slots = this.array;
         int mask = this.mask;
         int index;
         // The probe starts at the masked hash and walks forward until it finds a match or an
         // empty slot. remove never leaves a hole inside a chain, so an empty slot proves the
         // value is absent.
         long current = slots[index = this.hash(value) & mask];

         while(current != 0L) {
            if (current == value) {
               return true;
            }

            index = index + 1 & mask;
            current = slots[index];
         }

         return false;
      }
   }

   public final void ensureCapacity(int capacity) {
      // Capacity only grows: a request at or below the current threshold leaves the table
      // untouched.
      if (capacity > this.threshold) {
         long[] old = this.array;
         this.allocateBuffers(ServiceHolder.hashing.tableSize(capacity, this.loadFactor));
         // reinsert copies only nonzero slots, so a set holding nothing, or only zero, needs no
         // copying.
         if (this.totalSize() != 0) {
            this.reinsert(old);
         }

      }
   }

   public final int hash(long value) {
      return ServiceHolder.hashing.hash(value);
   }

   public final void reinsert(long[] old) {
      long[] slots = this.array;
      int mask = this.mask;
      int index = old.length - 1;
      // the extra last slot of a buffer is never used by the table
      while (--index >= 0) {
         long value;
         if ((value = old[index]) != 0L) {
            // The old table held each value once, so no duplicate check is needed; each value goes
            // to the first free slot from its hash.
            int slot = this.hash(value);

            while(true) {
               slot &= mask;
               if (slots[slot] == 0L) {
                  slots[slot] = value;
                  break;
               }

               ++slot;
            }
         }
      }
   }

   public final boolean add(long value) {
      if (value == 0L) {
         boolean added = !this.hasZero;
         this.hasZero = true;
         return added;
      } else {
         long[] slots = this.array;
         int mask = this.mask;
         int index;
         long current = slots[index = this.hash(value) & mask];

         while(current != 0L) {
            if (current == value) {
               return false;
            }

            ++index;
            index &= mask;
            current = slots[index];
         }

         // Growth happens only when a new nonzero value arrives while size equals threshold. The
         // value is written into the old array first, so reinsert moves it into the new table
         // along with the rest. For example, with threshold 3 and size 3, the fourth distinct
         // value triggers growth and is then counted by the increment below.
         if (this.size == this.threshold) {
            slots = this.array;
            this.allocateBuffers(ServiceHolder.hashing.grownSize(this.mask + 1, this.totalSize(), this.loadFactor));
            slots[index] = value;
            this.reinsert(slots);
         } else {
            slots[index] = value;
         }

         ++this.size;
         return true;
      }
   }

   public final void allocateBuffers(int tableSize) {
      long[] previous = this.array;
      // The extra slot is the one reinsert skips.
      int length = tableSize + 1;
   
      try {
         this.array = new long[length];
      } catch (OutOfMemoryError error) {
         this.array = previous;
         StringCompanionObject companion = StringCompanionObject.INSTANCE;
         String message = String.format(Locale.ROOT, "Not enough memory to allocate buffers for rehashing: %,d -> %,d",
                 Arrays.copyOf(new Object[]{Integer.valueOf(totalSize()), Integer.valueOf(tableSize)}, 2));
         Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
         throw new RuntimeException(message, error);
      }
   
      this.threshold = ServiceHolder.hashing.threshold(tableSize, this.loadFactor);
      this.mask = tableSize - 1;
   }

   public final boolean remove(long value) {
      // Stays false for a nonzero value that is not found.
      boolean removed = false;
      if (value == 0L) {
         removed = this.hasZero;
         this.hasZero = false;
      } else {
         long[] slots = this.array;
         int mask = this.mask;
         int index = this.hash(value) & mask;
         long current = slots[index];

         while(current != 0L) {
            if (current == value) {
               long[] table = this.array;
               int tableMask = this.mask;

               // move later entries of the probe chain back into the freed slot
               while(true) {
                  // Backward-shift deletion with gap as the freed slot. Scanning forward, an empty
                  // slot ends the chain, so gap is cleared and size drops. An entry whose distance
                  // from its home slot, (index - hash) & mask, is at least distance may sit in
                  // gap, so it moves there and its old slot becomes the new gap. Example with mask
                  // 7, gap 2: an entry at slot 3 with home 2 has 1 ≥ 1 and moves; one with home 3
                  // has 0 < 1 and stays.
                  int gap = index;
                  int distance = 0;

                  long next;
                  do {
                     ++distance;
                     index = gap + distance & tableMask;
                     next = table[index];
                     if (next == 0L) {
                        table[gap] = 0L;
                        --this.size;
                        return true;
                     }
                  } while((index - this.hash(next) & tableMask) < distance);

                  table[gap] = next;
               }
            }

            ++index;
            index &= mask;
            current = slots[index];
         }
      }

      return removed;
   }

   // uses the default initial size of 4 when bit 0 of defaults is set
   public LongHashSet(int initialSize, int defaults, DefaultConstructorMarker marker) {
      this((defaults & 1) != 0 ? 4 : initialSize);
   }

   public LongHashSet(int initialSize) {
      // Must be set before ensureCapacity, which passes it to the sizing calls.
      this.loadFactor = 0.75D;
      this.ensureCapacity(initialSize);
   }

   public LongHashSet() {
      this(0, 1, null);
   }
}
