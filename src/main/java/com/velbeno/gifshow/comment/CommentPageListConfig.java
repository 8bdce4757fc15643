package com.velbeno.gifshow.comment;

/**
 * How a comment page list loads: only hot comments or all, and the page the list is shown from.
 */
public class CommentPageListConfig {
    public boolean mHotOnly;
    public int mPageSource;
}
