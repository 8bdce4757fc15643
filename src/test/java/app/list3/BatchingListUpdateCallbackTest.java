package app.list3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BatchingListUpdateCallbackTest {

    private final List<String> calls = new ArrayList<>();

    private final BatchUpdateCallback recorder = new BatchUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            calls.add("ins " + position + "," + count);
        }

        @Override
        public void onRemoved(int position, int count) {
            calls.add("rem " + position + "," + count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            calls.add("mov " + fromPosition + "," + toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            calls.add("chg " + position + "," + count);
        }
    };

    @Test
    public void consecutiveInsertsCoalesceIntoOneCall() {
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(recorder);
        batching.onInserted(5, 2);
        batching.onInserted(7, 3);
        assertEquals(0, calls.size());
        batching.dispatchLastEvent();
        assertEquals(List.of("ins 5,5"), calls);
    }

    @Test
    public void insertOutsideThePendingRangeFlushesItFirst() {
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(recorder);
        batching.onInserted(5, 2);
        batching.onInserted(4, 1);
        batching.onMoved(0, 1);
        assertEquals(List.of("ins 5,2", "ins 4,1", "mov 0,1"), calls);
    }

    @Test
    public void changesMergeOnlyWithTheSamePayload() {
        BatchingListUpdateCallback batching = new BatchingListUpdateCallback(recorder);
        Object payload = new Object();
        batching.onChanged(5, 3, payload);
        batching.onChanged(7, 4, payload);
        batching.onChanged(8, 1, new Object());
        batching.dispatchLastEvent();
        assertEquals(List.of("chg 5,6", "chg 8,1"), calls);
    }
}
