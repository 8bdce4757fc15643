/*
 * Feeds a batching list update callback a sequence of events and records what reaches the wrapped
 * callback. It checks which neighbouring events merge into one call and which are passed on one at
 * a time.
 */
package app.list3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BatchingListUpdateCallbackTest {

    /**
     * Each forwarded call as text; a change's payload is left out, so changes are told apart only
     * by position and count.
     */
    private final List<String> calls = new ArrayList<>();

    private final BatchUpdateCallback recorder = new BatchUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            calls.add("insert " + position + "," + count);
        }

        @Override
        public void onRemoved(int position, int count) {
            calls.add("remove " + position + "," + count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            calls.add("move " + fromPosition + "," + toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            calls.add("change " + position + "," + count);
        }
    };

    @Test
    public void consecutiveInsertsBecomeOneCall() {
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(recorder);
        batching.onInserted(5, 2);
        batching.onInserted(7, 3);
        // Insert 5,2 covers rows 5 and 6, and the next insert starts at 7 right after them, so
        // both merge into insert 5,5. It reaches the recorder only when dispatchLastEvent flushes
        // it.
        batching.dispatchLastEvent();

        assertEquals(List.of("insert 5,5"), calls);
    }

    @Test
    public void eventsThatDoNotTouchFlushThePendingOneFirst() {
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(recorder);
        batching.onInserted(5, 2);
        batching.onInserted(4, 1);
        batching.onRemoved(5, 2);
        // Position 3 plus count 2 reaches 5, where the pending removal starts, so the two merge
        // into remove 3,4.
        batching.onRemoved(3, 2);
        batching.onChanged(1, 2, "a");
        batching.onChanged(2, 2, "b");
        batching.onMoved(0, 9);

        assertEquals(List.of("insert 5,2", "insert 4,1", "remove 3,4", "change 1,2", "change 2,2", "move 0,9"), calls);
    }
}
