package queue;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundedPriorityQueueTest {

    @Test
    public void offerBeyondCapacityDiscardsTheWorstElement() {
        List<Integer> discarded = new ArrayList<>();
        BoundedPriorityQueue<Integer> queue = new BoundedPriorityQueue<>(2, null, e -> {
            discarded.add(e);
            return Unit.INSTANCE;
        });
        queue.offer(1);
        queue.offer(2);
        queue.offer(3);
        assertEquals(List.of(3), discarded);
        assertEquals(2, queue.size());
        assertEquals(Integer.valueOf(1), queue.poll());
        assertEquals(Integer.valueOf(2), queue.poll());
    }
}
