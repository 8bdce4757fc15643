/*
 * Wraps a CommentPagedRequest and turns its page events into listener calls and load-state fields.
 * Load calls set loadStatus to 1 and ask pageList for a page; the observer registered in the
 * constructor sets it to 3 with lastError cleared when items arrive, or to 2 with the error kept,
 * and passes each event on to the SlideStateListeners. In hot mode the first page is copied into
 * hotComments and getCommentList returns that list, so the count, position, add, insert, remove
 * and sort calls all work on the hot list instead of the loaded items. Adding, inserting, removing
 * and clearing bump dataVersion.
 */
package app.comment.page;

import android.os.SystemClock;

import app.pagelist.CommentPageBase;
import app.pagelist.PageListListener;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.comment.CommentPageListConfig;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.CommentResponse;

import commentmodel.CommentCallback;
import commentmodel.CommentLogger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import paging.SlideStateListener;

/**
 * A photo's comments, paged by cursor through CommentPagedRequest. In hot mode the loaded
 * comments are kept in hotComments, the last one flagged as the last hot comment, and each later
 * page is placed behind it by HotCommentRearranger. The first request is timed: its elapsed time
 * is logged when its answer arrives.
 */
public class CommentPageListImpl implements CommentPageList, CommentPageBase {
    /** Which comment list this is; read by the page's helper functions. */
    public static final int COMMENT_FLAG = 1;

    public final QPhoto photo;
    public final QComment anchorComment;
    public final List<String> hyperTagCommentIds;
    public final CommentPageListConfig config;
    /**
     * Holds the loaded comments; a non-null getLastResponse is what marks a first page as loaded.
     */
    public final CommentPagedRequest pageList;
    /**
     * Refilled by onItemsLoaded only for a hot-mode first page, so later pages do not change it.
     */
    public final List<QComment> hotComments = new ArrayList<>();
    /**
     * Copy-on-write, so each dispatch loop walks a snapshot and a listener added or removed during
     * a callback does not break the loop.
     */
    public final List<SlideStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Chooses the timed path in getFetchObservable; loadFirstPage sets it and nothing in this
     * class clears it.
     */
    public boolean firstRequestBlocked;
    /**
     * The elapsedRealtime taken in loadFirstPage, the start of the elapsed time that the timed
     * path logs.
     */
    public long firstRequestTime;
    public RequestTiming requestTiming;
    public List<String> expandedIds = Collections.emptyList();
    /**
     * Counts the loadMore requests made since the last reset; it is raised before the request and
     * not lowered if the request fails.
     */
    public int currentPage;
    public boolean showDefaultFooter;
    public boolean showLoadingMoreIcon;
    /**
     * Bumped by notifyDataChanged, so a caller can compare values to notice a list change.
     */
    public int dataVersion;
    /**
     * 0 until the first load call, 1 while a request runs, 2 after an error, 3 after items arrive.
     */
    public int loadStatus;
    public Throwable lastError;

    public CommentPageListImpl(QPhoto qPhoto, QComment qComment, List<String> commentIds, CommentPageListConfig config) {
        this.photo = qPhoto;
        this.anchorComment = qComment;
        this.hyperTagCommentIds = commentIds;
        // A null config falls back to a default one, so config is never null afterwards.
        this.config = config != null ? config : new CommentPageListConfig();
        this.pageList = new CommentPagedRequest(qPhoto, this.config.mHotOnly, this.config.mPageSource) {
            @Override
            public Observable<CommentResponse> getFetchObservable() {
                // Without the flag the plain request is returned untouched.
                if (!firstRequestBlocked) {
                    return createObservable();
                }
                // When the first page's answer arrives, the time since loadFirstPage is logged
                // and the answer goes on.
                return createObservable().flatMap(response -> Observable.just(firstRequestTime)
                        .map(ElapsedTimeFunction.INSTANCE)
                        .map(new FirstRequestFinishHandler(CommentPageListImpl.this)), CommentResponseMerger.INSTANCE);
            }
        };
        // Added in the constructor, the rearranger precedes any listener added through addListener
        // and is notified before them.
        if (this.config.mHotOnly) {
            listeners.add(new HotCommentRearranger(this));
        }
        pageList.registerObserver(new PageListListener<QComment>() {
            @Override
            public void onFirstPage(List<QComment> items) {
                onItemsLoaded(true);
            }

            @Override
            public void onLoadMore(List<QComment> items) {
                onItemsLoaded(false);
            }

            @Override
            public void onError(boolean refresh, Throwable error) {
                // Status 2 and the error stay until the next items arrive, which reset both.
                loadStatus = 2;
                lastError = error;
                for (SlideStateListener listener : listeners) {
                    listener.onLoadError(refresh, error);
                }
            }

            @Override
            public void onNewItems(List<QComment> items) {
            }
        });
    }

    private void onItemsLoaded(boolean firstPage) {
        loadStatus = 3;
        lastError = null;
        // Only a hot-mode first page rebuilds the hot list, as a copy of pageList's items.
        // Example: a first page of 5 comments fills hotComments with 5 and flags the one at index
        // 4 as the last hot comment.
        if (config.mHotOnly && firstPage) {
            hotComments.clear();
            hotComments.addAll(pageList.getItems());
            if (!hotComments.isEmpty()) {
                hotComments.get(hotComments.size() - 1).getEntity().mIsLastHotComment = true;
            }
        }
        for (SlideStateListener listener : listeners) {
            // The rearranger needs a last hot comment to place the page behind.
            if (listener instanceof HotCommentRearranger && hotComments.isEmpty()) {
                continue;
            }
            listener.onItemsUpdated(firstPage, false);
            listener.onPageLoaded(firstPage, false);
        }
    }

    public void addListener(SlideStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public List<QComment> getItems() {
        return pageList.getItems();
    }

    @Override
    public boolean hasMore() {
        return pageList.hasMore();
    }

    @Override
    public boolean isEmpty() {
        // Counts through getCommentList, so in hot mode an empty hot list reads as empty even when
        // pageList holds items.
        return getCommentCount() == 0;
    }

    @Override
    public void refresh() {
        refreshComments();
    }

    @Override
    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public Throwable getLastError() {
        return lastError;
    }

    @Override
    public void cancelRequest() {
        pageList.cancel();
    }

    /** In hot mode the hot list, in its order; else the loaded comments. */
    @Override
    public List<QComment> getCommentList() {
        return config.mHotOnly ? hotComments : pageList.getItems();
    }

    @Override
    public boolean isRefresh() {
        return pageList.isRefresh();
    }

    @Override
    public boolean hasHotComments() {
        return !hotComments.isEmpty();
    }

    @Override
    public CommentCallback getCommentCallback() {
        // Always null here; callers must handle that.
        return null;
    }

    @Override
    public void updateState(boolean needClear, boolean isRefreshing) {
        if (needClear) {
            clearItems();
        }
        for (SlideStateListener listener : listeners) {
            listener.setRefreshing(isRefreshing);
        }
    }

    @Override
    public List<QComment> getHotComments() {
        return hotComments;
    }

    @Override
    public int getCommentCount() {
        // In hot mode this is the size of the hot list, not of the loaded items.
        return getCommentList().size();
    }

    /** The position of the anchor comment among the loaded ones, -1 when it is not loaded. */
    @Override
    public int getDefaultExpandedCommentId() {
        return anchorComment == null ? -1 : getCommentList().indexOf(anchorComment);
    }

    @Override
    public void setFirstRequestTime(long time) {
        firstRequestTime = time;
    }

    @Override
    public int getFirstCommentPosition() {
        return getCommentList().isEmpty() ? -1 : 0;
    }

    @Override
    public void clearCache() {
        pageList.cursor = null;
    }

    @Override
    public void clearItems() {
        // Both lists are cleared, since in hot mode the hot list is the one getCommentList
        // returns.
        pageList.getItems().clear();
        hotComments.clear();
        notifyDataChanged();
    }

    @Override
    public void addComment(QComment qComment) {
        // In hot mode this adds to hotComments, not to pageList's items.
        getCommentList().add(qComment);
        notifyDataChanged();
    }

    @Override
    public boolean isCommentEnabled() {
        return photo != null;
    }

    @Override
    public boolean isLastPage() {
        // Needs a response first, so before any page arrives this is false even when hasMore is
        // false.
        return pageList.getLastResponse() != null && !pageList.hasMore();
    }

    @Override
    public void setRequestTiming(RequestTiming requestTiming) {
        this.requestTiming = requestTiming;
    }

    /** Loads the first page, timing the request from now. */
    @Override
    public void loadFirstPage() {
        // The flag and start time are set before the refresh, so they are in place when its fetch
        // is built.
        firstRequestBlocked = true;
        loadStatus = 1;
        setFirstRequestTime(SystemClock.elapsedRealtime());
        pageList.refresh();
    }

    @Override
    public void onRetry() {
        // No response yet means no page ever loaded, so the retry reloads the first page with
        // timing; otherwise it asks for the next page.
        if (pageList.getLastResponse() == null) {
            loadFirstPage();
        } else {
            loadMore();
        }
    }

    @Override
    public void refreshComments() {
        // Unlike loadFirstPage, this leaves firstRequestBlocked and firstRequestTime as they are.
        loadStatus = 1;
        pageList.refresh();
    }

    @Override
    public int getHotCommentCount() {
        return hotComments.size();
    }

    @Override
    public void notifyDataChanged() {
        dataVersion++;
    }

    @Override
    public void resetPaging() {
        cancelRequest();
        pageList.cursor = null;
        currentPage = 0;
    }

    @Override
    public boolean isFirstPageEmpty() {
        return isFirstPageLoaded() && pageList.getItems().isEmpty();
    }

    @Override
    public void insertComment(QComment qComment) {
        // Position 0 of getCommentList, so in hot mode the comment goes in front of the hot
        // comments.
        getCommentList().add(0, qComment);
        notifyDataChanged();
    }

    @Override
    public void scrollToTop() {
        currentPage = 0;
    }

    @Override
    public void setExpandedIds(List<String> list) {
        expandedIds = list;
    }

    @Override
    public void setLoadingIndicator(boolean showDefaultFooter, boolean showLoadingMoreIcon) {
        this.showDefaultFooter = showDefaultFooter;
        this.showLoadingMoreIcon = showLoadingMoreIcon;
    }

    @Override
    public void removeComment(QComment qComment) {
        getCommentList().remove(qComment);
        notifyDataChanged();
    }

    @Override
    public boolean canLoadMore() {
        return !pageList.isLoading() && pageList.hasMore();
    }

    @Override
    public boolean isLoading() {
        return pageList.isLoading();
    }

    @Override
    public void showEmptyView() {
        clearItems();
    }

    @Override
    public boolean isRequesting() {
        return pageList.isLoading();
    }

    @Override
    public int getLastPosition() {
        return getCommentList().size() - 1;
    }

    /** Puts the comments back in their loaded order. */
    @Override
    public void sortComments() {
        // Ascending by mRootCommentPosition, so a comment at 2 comes before one at 5; it sorts in
        // place and does not bump dataVersion.
        Collections.sort(getCommentList(), (a, b) -> a.mRootCommentPosition - b.mRootCommentPosition);
    }

    @Override
    public void release() {
        cancelRequest();
        // After this, page events still reach the observer on pageList but no SlideStateListener.
        listeners.clear();
    }

    @Override
    public boolean isFirstPageLoaded() {
        return pageList.getLastResponse() != null;
    }

    @Override
    public QComment getAnchorComment() {
        return anchorComment;
    }

    @Override
    public void loadMore() {
        // Does nothing while a request runs or when no more pages exist, so two loads never run
        // side by side through this call.
        if (canLoadMore()) {
            currentPage++;
            loadStatus = 1;
            pageList.loadMore();
        }
    }

    @Override
    public int getSelectedPosition() {
        return getDefaultExpandedCommentId();
    }

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public CommentLogger getCommentLogger() {
        // Always null here; callers must handle that.
        return null;
    }

    @Override
    public boolean isLoadFinished() {
        return isFirstPageLoaded() && !pageList.isLoading() && !pageList.hasMore();
    }

    @Override
    public int getTotalCount() {
        // Taken from the photo, apart from how many comments are loaded; 0 when there is no photo.
        return photo == null ? 0 : photo.numberOfComments();
    }

    @Override
    public int getPageIndex() {
        return currentPage;
    }

    @Override
    public CommentResponse getLatestPage() {
        return pageList.getLastResponse();
    }
}
