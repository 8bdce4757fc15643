package com.velbeno.gifshow.comment;

/** The helper a comment page hands its parts (app/feature/editor/CommentProvider). */
public class CommentFragmentHelper {
}
