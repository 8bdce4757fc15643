/*
 * Checks that BidirectionalPageSource passes each page-list result to every registered listener
 * and stops after release. Pages is a StaffListCallback backed by a queue of ready-made pages:
 * each load takes the next page, and an empty queue fails with an IOException. Recorder logs each
 * callback as a short string, so the logs of two listeners can be compared directly.
 */
package paging.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.pagelist.PageListListener;
import app.paging.PagedResult;
import io.reactivex.Observable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import paging.StaffListCallback;
import paging.model.ItemModel;

@RunWith(RobolectricTestRunner.class)
public class BidirectionalPageSourceTest {

    static final class Item implements ItemModel {
        final String id;

        Item(String id) {
            this.id = id;
        }
    }

    /**
     * A ready-made page result: items are built from the given ids, and more is returned by
     * hasMore.
     */
    static final class Page implements PagedResult<Item> {
        final List<Item> items;
        final boolean more;

        Page(boolean more, String... ids) {
            items = new ArrayList<>();
            for (String id : ids) {
                items.add(new Item(id));
            }
            this.more = more;
        }

        @Override public List<Item> getItems() { return items; }
        @Override public boolean hasMore() { return more; }
    }

    /** A page list that answers from a queue of pages, or fails when the queue is empty. */
    static final class Pages extends StaffListCallback<Page, Item> {
        final List<Page> pages = new ArrayList<>();

        @Override
        public Observable<Page> createObservable() {
            // remove(0) takes pages in order, so each load gets the next page.
            return pages.isEmpty() ? Observable.error(new IOException("offline")) : Observable.just(pages.remove(0));
        }
    }

    static final class Recorder implements PageListListener<Item> {
        final List<String> calls = new ArrayList<>();

        @Override public void onFirstPage(List<Item> items) { calls.add("first:" + items.size()); }
        @Override public void onLoadMore(List<Item> items) { calls.add("more:" + items.size()); }
        @Override public void onError(boolean firstPage, Throwable error) { calls.add("error:" + firstPage); }
        @Override public void onNewItems(List<Item> items) { calls.add("new:" + items.size()); }
    }

    @Test
    public void pagesOfTheListReachEveryListenerUntilReleased() {
        Pages list = new Pages();
        list.pages.addAll(Arrays.asList(new Page(true, "a", "b"), new Page(true, "c")));
        BidirectionalPageSource<Page, Item> source = new BidirectionalPageSource<>(list, null);
        Recorder one = new Recorder();
        Recorder two = new Recorder();
        source.listeners.add(one);
        source.listeners.add(two);

        // The first load gets page a, b: onFirstPage receives 2 items and the source then holds 2.
        source.load();
        assertEquals(2, source.getDataSourceSize());
        // The second load gets c and onLoadMore receives all 3 items, not only the new one. The
        // third load finds the queue empty and reports an error with firstPage false.
        source.load();
        source.load();

        assertEquals(Arrays.asList("first:2", "more:3", "error:false"), one.calls);
        assertEquals(one.calls, two.calls);
        // hasMore stays true after the error, because the last page that loaded said more.
        assertTrue(source.hasMore());

        // After release, a refresh of the list reaches no listener: the log stays at 3 entries,
        // the listener list is empty and the list is not loading.
        source.release();
        list.refresh();
        assertEquals(3, one.calls.size());
        assertTrue(source.listeners.isEmpty());
        assertFalse(list.isLoading());
    }
}
