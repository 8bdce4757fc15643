package com.velbeno.gifshow.comment;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.entity.QPhoto;

/** What a comment page is opened for: the photo and, if any, the comment to anchor on. */
public class CommentParams {
    public QPhoto mQPhoto;
    public QComment mComment;
}
