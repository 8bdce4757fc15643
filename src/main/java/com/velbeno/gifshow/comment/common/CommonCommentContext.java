package com.velbeno.gifshow.comment.common;

import android.view.View;
import android.widget.TextView;

import app.comment.presenter.CommentResultApplier;
import app.pagelist.CommentPageBase;
import app.util3.NullSafeUtils;

import comment.core.CommentPresenter;

import paging.SlideStateHelper;
import paging.SlideStateListener;

/**
 * The state a comment page's presenters share: its root view and its page list. It listens to the
 * page list's loads, and after each one shows the last error when the load failed.
 */
public class CommonCommentContext implements SlideStateListener {
    public final View contentView;
    public final CommentPageBase pageList;
    /** The fragment that shows the page, and the presenter that its clicks act on. */
    public CommonCommentsFragment fragment;
    public CommentPresenter presenter;

    public CommonCommentContext(View contentView, CommentPageBase pageList) {
        this.contentView = contentView;
        this.pageList = pageList;
    }

    /** Called after each load of the page list, whether it failed or not. */
    public void onLoaded() {
        NullSafeUtils.acceptIfNotNull(pageList, newResultApplier());
    }

    @Override
    public boolean isAutoLoading() {
        return SlideStateHelper.isAutoLoading(this);
    }

    @Override
    public void onLoadError(boolean firstPage, Throwable throwable) {
        onLoaded();
    }

    @Override
    public void onItemsUpdated(boolean firstPage, boolean isCache) {
    }

    @Override
    public void onPageLoaded(boolean firstPage, boolean isCache) {
        onLoaded();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    public NullSafeUtils.Consumer newResultApplier() {
        return new CommentResultApplier(this);
    }

    /** Shows the error's message in the page's error view; a click on it retries when given (else the
     * retry that the page set stays). */
    public void showError(Throwable error, View.OnClickListener retry) {
        TextView errorText = contentView.findViewById(com.kuaishou.llmerchant.R.id.comment_error_text);
        if (errorText == null) {
            return;
        }
        errorText.setText(error != null && error.getMessage() != null ? error.getMessage() : "");
        if (retry != null) {
            errorText.setOnClickListener(retry);
        }
        errorText.setVisibility(View.VISIBLE);
    }
}
