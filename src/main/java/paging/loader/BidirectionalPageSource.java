/*
 * Wraps a PageList through its superclass and relays each PageListListener callback to every
 * listener in a copy-on-write list: first page, more items, new items and errors. Each override
 * first offers the call to PatchProxy with a fixed key. When the proxy takes the call, the method
 * returns at once, and hasMore returns the proxy's boolean. Otherwise load, hasMore and release
 * defer to the superclass, while loading state, emptiness and reset return fixed values.
 */
package paging.loader;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.annotation.NonNull;
import app.pagelist.PageListListener;
import paging.filter.ModelFilter;
import pager.PageList;
import paging.log.PageLog;
import paging.model.ItemModel;

/**
 *  Bidirectional Page list
 */
public class BidirectionalPageSource<PAGE, MODEL extends ItemModel> extends JalraTraParams<PAGE, MODEL> implements PageListListener<MODEL> {
    /**
     * Public and copy-on-write: each fan-out iterates over a snapshot, so listeners added or
     * removed during a callback do not disturb the loop in progress.
     */
    public List<PageListListener<MODEL>> listeners;

    @Override // app.pagelist.PageListListener
    public void onFirstPage(List<MODEL> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, BidirectionalPageSource.class, "11")) {
            return;
        }
        // Every listener receives the same list instance, in list order.
        Iterator<PageListListener<MODEL>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFirstPage(list);
        }
    }

    @Override // app.pagelist.PageListListener
    public void onLoadMore(List<MODEL> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, BidirectionalPageSource.class, "10")) {
            return;
        }
        Iterator<PageListListener<MODEL>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLoadMore(list);
        }
    }

    @Override // app.pagelist.PageListListener
    public void onNewItems(List<MODEL> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, BidirectionalPageSource.class, "12")) {
            return;
        }
        Iterator<PageListListener<MODEL>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onNewItems(list);
        }
    }

    @Override // app.pagelist.PageListListener
    public void onError(boolean firstPage, Throwable error) {
        if (PatchProxy.applyVoidBooleanObject(BidirectionalPageSource.class, "13", this, firstPage, error)) {
            return;
        }
        Iterator<PageListListener<MODEL>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onError(firstPage, error);
        }
    }

    public BidirectionalPageSource(@NonNull PageList<PAGE, MODEL> pageList, ModelFilter<MODEL> filter) {
        // The superclass is built with the given filter, so the filter argument is forwarded.
        super(pageList, filter);
        // The proxy check can only run after super, which Java requires first; if the proxy takes
        // over, listeners is left null.
        if (PatchProxy.applyVoidTwoRefs(pageList, filter, this, BidirectionalPageSource.class, "2")) {
            return;
        }
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public boolean hasMore() {
        // PatchProxyResult.class is the sentinel for no patch; any other value is the patched
        // answer as a Boolean.
        Object apply = PatchProxy.apply(this, BidirectionalPageSource.class, "7");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return super.hasMore();
    }

    @Override
    public void load() {
        if (PatchProxy.applyVoid(this, BidirectionalPageSource.class, "6")) {
            return;
        }
        super.load();
    }

    @Override
    public void release() {
        if (PatchProxy.applyVoid(this, BidirectionalPageSource.class, "14")) {
            return;
        }
        // Clearing the list stops all further fan-out from the callbacks above.
        super.release();
        this.listeners.clear();
    }

    @Override
    public void doFinishLoading(boolean firstPage, boolean fromCache) {
        if (PatchProxy.applyVoidBooleanBoolean(BidirectionalPageSource.class, "8", this, firstPage, fromCache)) {
            return;
        }
        // Only logs the page list and data source sizes; listeners are not notified here.
        PageLog.log("BidirectionalDataSource", "doFinishLoading pageList size: " + pageList.getCount() + " dataSource.size = " + getDataSourceSize() + " firstPage = " + firstPage);
    }

    @Override
    public boolean isLoading() {
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
