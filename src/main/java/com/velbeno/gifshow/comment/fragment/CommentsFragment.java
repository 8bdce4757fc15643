package com.velbeno.gifshow.comment.fragment;

import androidx.fragment.app.Fragment;

import app.comment.tracker.CommentPageTracker;

/**
 * The fragment that shows a photo's comments in the comment panel, with the tracker of its page.
 */
public class CommentsFragment extends Fragment {
    private final CommentPageTracker mPageTracker = new CommentPageTracker();

    public CommentPageTracker getPageTracker() {
        return mPageTracker;
    }
}
