/*
 * Declares the contract of a paged comment list of CommentResponse pages and QComment items on top
 * of PagedList. It covers request control (first page, more, retry, refresh, cancel, reset),
 * editing the items (add, insert, remove, clear, sort), hot comments kept beside the regular ones,
 * state queries about loading and the last page, and access to the callback and logger a caller
 * needs. The factory returns CommentPageListImpl as its implementation.
 */
package app.comment.page;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.velbeno.gifshow.model.response.CommentResponse;

import java.util.List;

import commentmodel.CommentCallback;
import commentmodel.CommentLogger;

import paging.PagedList;

public interface CommentPageList extends PagedList<CommentResponse, QComment> {
    void cancelRequest();

    /** The last page the server sent, or null before one arrived. */
    CommentResponse getLatestPage();

    List<QComment> getCommentList();

    boolean isRefresh();

    boolean hasHotComments();

    CommentCallback getCommentCallback();

    void updateState(boolean needClear, boolean isRefreshing);

    List<QComment> getHotComments();

    int getCommentCount();

    int getDefaultExpandedCommentId();

    void setFirstRequestTime(long time);

    int getFirstCommentPosition();

    void clearCache();

    void clearItems();

    void addComment(QComment qComment);

    boolean isCommentEnabled();

    boolean isLastPage();

    void setRequestTiming(RequestTiming requestTiming);

    void loadFirstPage();

    void onRetry();

    void refreshComments();

    int getHotCommentCount();

    void notifyDataChanged();

    void resetPaging();

    boolean isFirstPageEmpty();

    void insertComment(QComment qComment);

    void scrollToTop();

    void setExpandedIds(List<String> list);

    void setLoadingIndicator(boolean showDefaultFooter, boolean showLoadingMoreIcon);

    void removeComment(QComment qComment);

    boolean canLoadMore();

    boolean isLoading();

    void showEmptyView();

    boolean isRequesting();

    int getLastPosition();

    void sortComments();

    void release();

    boolean isFirstPageLoaded();

    QComment getAnchorComment();

    void loadMore();

    int getSelectedPosition();

    void setCurrentPage(int page);

    CommentLogger getCommentLogger();

    boolean isLoadFinished();

    int getTotalCount();

    int getPageIndex();
}
