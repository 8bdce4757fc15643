/*
 * Checks BoundedPriorityQueue. It holds at most its capacity, and when an offer goes over, the
 * element that ranks worst under the comparator goes to the discard callback. With a null
 * comparator, Integers follow natural order and the smallest comes out first. With
 * PriorityComparator, CacheStats with higher priority come first, and on equal priority the one
 * with the smaller second Info value comes first.
 */
package queue;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import cache.CacheStats;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundedPriorityQueueTest {

    @Test
    public void offerBeyondCapacityDiscardsTheWorstElement() {
        List<Integer> discarded = new ArrayList<>();
        // Capacity 2, a null comparator, and a callback that records each discarded element. The
        // callback returns Unit because it is a Kotlin function type.
        BoundedPriorityQueue<Integer> queue = new BoundedPriorityQueue<>(2, null, e -> {
            discarded.add(e);
            return Unit.INSTANCE;
        });
        queue.offer(1);
        queue.offer(2);
        // The third offer overflows. Of 1, 2 and 3 the largest, 3, ranks worst and goes to the
        // callback.
        queue.offer(3);
        assertEquals(List.of(3), discarded);
        assertEquals(2, queue.size());
        assertEquals(Integer.valueOf(1), queue.poll());
        assertEquals(Integer.valueOf(2), queue.poll());
    }

    @Test
    public void anElementOfferedTwiceLeavesTheWorstToBeDiscardedNext() {
        List<Integer> discarded = new ArrayList<>();
        BoundedPriorityQueue<Integer> queue = new BoundedPriorityQueue<>(2, null, e -> {
            discarded.add(e);
            return Unit.INSTANCE;
        });
        queue.offer(1);
        queue.offer(2);
        // Offering 2 again overflows, and one 2 is dropped. Offering 0 then drops the other 2,
        // leaving 0 and 1.
        queue.offer(2);
        queue.offer(0);
        assertEquals(List.of(2, 2), discarded);
        assertEquals(Integer.valueOf(0), queue.poll());
        assertEquals(Integer.valueOf(1), queue.poll());
    }

    @Test
    public void comparatorPutsHigherPriorityFirstThenTheOlder() {
        CacheStats low = new CacheStats(new CacheStats.Info(new CacheStats.PriorityType(1), 10));
        CacheStats high = new CacheStats(new CacheStats.Info(new CacheStats.PriorityType(3), 30));
        CacheStats older = new CacheStats(new CacheStats.Info(new CacheStats.PriorityType(3), 20));
        List<CacheStats> discarded = new ArrayList<>();
        // The cast lets the shared PriorityComparator instance serve as a Comparator of
        // CacheStats.
        BoundedPriorityQueue<CacheStats> queue = new BoundedPriorityQueue<CacheStats>(2, (java.util.Comparator<CacheStats>) PriorityComparator.instance, e -> {
            discarded.add(e);
            return Unit.INSTANCE;
        });
        queue.offer(low);
        queue.offer(high);
        // Offering older overflows. low has priority 1 against 3, so low is dropped even though it
        // came first.
        queue.offer(older);
        assertEquals(List.of(low), discarded);
        // At equal priority 3, older (20) comes out before high (30).
        assertEquals(older, queue.poll());
        assertEquals(high, queue.poll());
    }
}
