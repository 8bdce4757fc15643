package com.velbeno.gifshow.comment.editor;

/** The options a comment page opens its editor with (app/comment/editor/CommentEditorFactory). */
public class CommentEditorConfig {
}
