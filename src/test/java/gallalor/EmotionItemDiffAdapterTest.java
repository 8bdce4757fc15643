/*
 * Runs each diff callback through AndroidX DiffUtil and records every dispatched update as a short
 * string, so a whole sequence of updates can be compared at once. One case checks a plain
 * replacement. The other checks that the threshold argument of EmotionItemDiffAdapter stops an
 * equal item from matching when its old and new positions fall on different sides of it.
 * SimpleItemDiffAdapter is run on the same lists for contrast.
 */
package gallalor;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import items.ListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EmotionItemDiffAdapterTest {
    private final ListItem a = new ListItem();
    private final ListItem b = new ListItem();
    private final ListItem c = new ListItem();

    /**
     * Updates are recorded in dispatch order. onChanged drops the count and the payload, so a
     * change appears only by its position, for example "change 3".
     */
    private static List<String> diff(DiffUtil.Callback callback) {
        List<String> updates = new ArrayList<>();
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) { updates.add("insert " + position + "x" + count); }
            @Override public void onRemoved(int position, int count) { updates.add("remove " + position + "x" + count); }
            @Override public void onMoved(int from, int to) { updates.add("move " + from + ">" + to); }
            @Override public void onChanged(int position, int count, Object payload) { updates.add("change " + position); }
        });
        return updates;
    }

    @Test
    public void replacedItemIsRemovedAndTheNewOneInserted() {
        // Going from a, b to a, c leaves b at position 1 unmatched, so DiffUtil removes one item
        // at 1 and inserts one at 1. The last argument, 10, is larger than either list.
        assertEquals(Arrays.asList("remove 1x1", "insert 1x1"),
                diff(new EmotionItemDiffAdapter(Arrays.asList(a, b), Arrays.asList(a, c), 10)));
    }

    /**
     * Removing two items at 0 and inserting one at 0 means every entry on both sides was treated
     * as distinct, so the whole list is replaced.
     */
    @Test
    public void equalItemsAcrossTheThresholdNeverMatch() {
        // With threshold 0, a at old position 1 and new position 0 is on both sides of it.
        assertEquals(Arrays.asList("remove 0x2", "insert 0x1"),
                diff(new EmotionItemDiffAdapter(Arrays.asList(b, a), Arrays.asList(a), 0)));
        // Without the threshold, a is kept and only b goes.
        assertEquals(Arrays.asList("remove 0x1"),
                diff(new SimpleItemDiffAdapter(Arrays.asList(b, a), Arrays.asList(a))));
    }
}
