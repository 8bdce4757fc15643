package com.velbeno.gifshow.comment.fragment;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.comment.tracker.CommentPageTracker;

/**
 * The fragment that shows a photo's comments in the comment panel, with the tracker of its page.
 */
public class CommentsFragment extends BaseFragment {
    private final CommentPageTracker mPageTracker = new CommentPageTracker();

    public CommentPageTracker getPageTracker() {
        return mPageTracker;
    }
}
