/*
 * Checks that BaseDataSource keeps its items unique, drops items its optional predicate rejects,
 * and tells registered listeners only about the non-silent changes. Each test builds a source,
 * attaches a Recorder and compares the exact list of notifications it collected.
 */
package datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.DataSourceListener;
import model.GrootModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDataSourceTest {

    /**
     * Equality and hash code rest on id alone, so two separately built Items with the same id
     * count as one item; the duplicate check in the first test depends on this.
     */
    static final class Item implements GrootModel {
        final String id;

        Item(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Item && ((Item) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /**
     * Each callback adds one string such as "inserted 0+1", meaning start index 0 and count 1, so
     * tests can compare notifications as plain text.
     */
    static final class Recorder implements DataSourceListener<Item> {
        final List<String> calls = new ArrayList<>();

        @Override public void onChanged(List<Item> items) { calls.add("changed"); }
        @Override public void onItemRangeChanged(List<Item> items, int start, int count) { calls.add("changed " + start + "+" + count); }
        @Override public void onItemRangeInserted(List<Item> items, int start, int count) { calls.add("inserted " + start + "+" + count); }
        @Override public void onItemRangeRemoved(List<Item> items, int start, int count) { calls.add("removed " + start + "+" + count); }
    }

    @Test
    public void addRejectsADuplicateAndNotifiesOnce() {
        // With an empty starting list and a null predicate, every new item passes the filter.
        BaseDataSource<Item> source = new BaseDataSource<>(new ArrayList<>(), null);
        Recorder recorder = new Recorder();
        source.addListener(recorder);

        assertTrue(source.add(new Item("x")));
        // Adding an equal item a second time returns false, changes nothing and sends nothing, so
        // the recorder holds a single insertion and the size stays 1.
        assertFalse(source.add(new Item("x")));

        assertEquals(Arrays.asList("inserted 0+1"), recorder.calls);
        assertEquals(1, source.size());
    }

    @Test
    public void predicateFiltersAndSilentlyVariantsSkipListeners() {
        // The predicate rejects the "skip" item, so three starting items leave a size of 2.
        BaseDataSource<Item> source = new BaseDataSource<>(
                Arrays.asList(new Item("a"), new Item("skip"), new Item("b")), item -> !item.id.equals("skip"));
        Recorder recorder = new Recorder();
        source.addListener(recorder);

        assertEquals(2, source.size());
        assertFalse(source.add(new Item("skip")));
        assertTrue(source.addSilently(new Item("c")));
        assertTrue(source.removeSilently(new Item("a")));

        // Nothing was recorded: the filtered add was refused, and the two silent calls bypass
        // listeners.
        assertTrue(recorder.calls.isEmpty());
        // Order traced: "a" was removed, "b" remains, and "c" was added after it.
        assertEquals(Arrays.asList(new Item("b"), new Item("c")), source.copyItems());
    }
}
