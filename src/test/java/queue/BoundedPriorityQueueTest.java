package queue;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BoundedPriorityQueueTest {

    @Test
    public void overflowDiscardsTheWorstElement() {
        List<Integer> discarded = new ArrayList<>();
        BoundedPriorityQueue<Integer> queue = new BoundedPriorityQueue<>(2, null, e -> {
            discarded.add(e);
            return Unit.INSTANCE;
        });
        queue.offer(1);
        queue.offer(2);
        queue.offer(3);
        assertEquals(Arrays.asList(3), discarded);
        assertEquals(2, queue.size());
    }

    @Test
    public void polledElementLeavesTheDiscardOrderToo() {
        List<Integer> discarded = new ArrayList<>();
        BoundedPriorityQueue<Integer> queue = new BoundedPriorityQueue<>(2, (a, b) -> b - a, e -> {
            discarded.add(e);
            return Unit.INSTANCE;
        });
        queue.offer(1);
        queue.offer(5);
        assertEquals(Integer.valueOf(5), queue.poll());
        queue.offer(4);
        queue.offer(3);
        // 5 was polled, so the worst left is 1, not 5.
        assertEquals(Arrays.asList(1), discarded);
        assertEquals(Integer.valueOf(4), queue.poll());
    }
}
