package com.velbeno.gifshow.comment;

/** The request a comment page loads its list with (comment.page.CommentConfigProvider). */
public class CommentPageRequest {
}
