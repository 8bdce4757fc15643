/*
 * Supplies both the comment list data and the comments fragment helper together.
 */
package app.feature.editor;

import com.velbeno.gifshow.comment.CommentFragmentHelper;

import commentlist.CommentListData;

public interface CommentProvider {

    CommentListData getCommentData();

    CommentFragmentHelper getCommentFragmentHelper();
}
