package paging;

import app.paging.PagedResult;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import pagelist.PageList;
import pagelist.Refreshable;

/**
 * A list loaded page by page from createObservable(): refresh() loads the first page and
 * replaces the items, loadMore() appends the next page while hasMore() holds. The listener gets
 * all items after each page; a failed page goes to onFailure.
 */
public abstract class StaffListCallback<R extends PagedResult<I>, I> implements Refreshable {
    public PageList.OnDataLoadedListener<I> dataListener;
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

    public boolean isRefresh() {
        return mRefresh;
    }

    public R getLastResponse() {
        return mLastResponse;
    }

    public List<I> getItems() {
        return mItems;
    }

    @Override
    public void refresh() {
        load(true);
    }

    public void loadMore() {
        if (mRequest == null && hasMore(mLastResponse)) {
            load(false);
        }
    }

    private void load(boolean refresh) {
        if (mRequest != null) {
            mRequest.dispose();
        }
        mRefresh = refresh;
        mRequest = createObservable().subscribe(response -> {
            mRequest = null;
            mLastResponse = response;
            if (mRefresh) {
                mItems.clear();
            }
            if (response.getItems() != null) {
                mItems.addAll(response.getItems());
            }
            if (dataListener != null) {
                dataListener.onDataLoaded(new ArrayList<>(mItems));
            }
        }, throwable -> {
            mRequest = null;
            onFailure(throwable);
        });
    }
}
