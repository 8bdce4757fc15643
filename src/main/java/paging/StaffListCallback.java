package paging;

import app.pagelist.PageListListener;
import app.paging.PagedResult;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import pagelist.PageList;
import pagelist.Refreshable;

/**
 * A list loaded page by page: refresh() (refreshPage) loads the first page and replaces the items,
 * loadMore() appends the next page while hasMore() holds. Each load calls onPrepare, shows the
 * first page's cached response (loadCachedResponse) if there is one, then fetches from
 * getFetchObservable (createObservable unless a subclass gives another source). A page goes
 * through processItems and onPageMerged into the items; then postFirstPageEvent (first page),
 * onHasMoreChanged and the listener, which gets all items. A fetched page ends with
 * onCompletedEvent; a failed one goes to onFetchError and onFailure.
 */
public abstract class StaffListCallback<R extends PagedResult<I>, I> implements Refreshable, pager.PageList<R, I> {
    public PageList.OnDataLoadedListener<I> dataListener;
    private final List<PageListListener<I>> observers = new CopyOnWriteArrayList<>();
    private final List<I> mItems = new ArrayList<>();
    private R mLastResponse;
    private boolean mRefresh;
    private Disposable mRequest;

    public abstract Observable<R> createObservable();

    public void onFailure(Throwable throwable) {
    }

    public boolean hasMore(R response) {
        return response != null && response.hasMore();
    }

    public boolean hasMore() {
        return hasMore(mLastResponse);
    }

    public boolean isRefresh() {
        return mRefresh;
    }

    /** True while the first page is loading or was the last one merged. */
    public boolean isFirstPage() {
        return mRefresh;
    }

    public R getLastResponse() {
        return mLastResponse;
    }

    public R getLatestPage() {
        return mLastResponse;
    }

    public List<I> getItems() {
        return mItems;
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isLoading() {
        return mRequest != null;
    }

    @Override
    public void registerObserver(PageListListener<I> observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterObserver(PageListListener<I> observer) {
        observers.remove(observer);
    }

    public boolean shouldShowEmpty() {
        return isEmpty();
    }

    public boolean isEmptyFetchNeeded() {
        return isEmpty();
    }

    public String getPageTag() {
        return getClass().getSimpleName();
    }

    public void onPrepare() {
    }

    /** The first page kept from an earlier run, shown before the fetch; none by default. */
    public Object loadCachedResponse() {
        return null;
    }

    public Observable<R> getFetchObservable() {
        return createObservable();
    }

    public List<I> processItems(R page, List<I> currentItems) {
        return page.getItems() == null ? new ArrayList<>() : new ArrayList<>(page.getItems());
    }

    public void onPageMerged(R page, List<I> items) {
        if (isFirstPage()) {
            items.clear();
        }
        items.addAll(processItems(page, items));
    }

    public void postFirstPageEvent(R page, List<I> items) {
    }

    public void onHasMoreChanged(boolean hasMore) {
    }

    public void onCompletedEvent(R page) {
    }

    public void onFetchError(Throwable error) {
    }

    @Override
    public void refresh() {
        refreshPage();
    }

    public void refreshPage() {
        load(true);
    }

    /** Drops the page request in flight; its answer is not merged. */
    public void cancel() {
        if (mRequest != null) {
            mRequest.dispose();
            mRequest = null;
        }
    }

    public void loadMore() {
        if (mRequest == null && hasMore(mLastResponse)) {
            load(false);
        }
    }

    @SuppressWarnings("unchecked")
    private void load(boolean refresh) {
        if (mRequest != null) {
            mRequest.dispose();
        }
        mRefresh = refresh;
        onPrepare();
        if (refresh) {
            R cached = (R) loadCachedResponse();
            if (cached != null) {
                merge(cached);
            }
        }
        Observable<R> source = getFetchObservable();
        if (source == null) {
            source = createObservable();
        }
        Disposable request = source.subscribe(response -> {
            mRequest = null;
            merge(response);
            onCompletedEvent(response);
        }, throwable -> {
            mRequest = null;
            onFetchError(throwable);
            onFailure(throwable);
            for (PageListListener<I> observer : observers) {
                observer.onError(mRefresh, throwable);
            }
        });
        // A source that answered at once has ended already: nothing is left loading.
        if (!request.isDisposed()) {
            mRequest = request;
        }
    }

    private void merge(R response) {
        mLastResponse = response;
        onPageMerged(response, mItems);
        if (mRefresh) {
            postFirstPageEvent(response, mItems);
        }
        onHasMoreChanged(hasMore(response));
        if (dataListener != null) {
            dataListener.onDataLoaded(new ArrayList<>(mItems));
        }
        for (PageListListener<I> observer : observers) {
            if (mRefresh) {
                observer.onFirstPage(new ArrayList<>(mItems));
            } else {
                observer.onLoadMore(new ArrayList<>(mItems));
            }
        }
    }
}
