package com.velbeno.gifshow.postwork;

/**
 * State of a post (upload) work; a photo whose feed status is UPLOAD_COMPLETE is published.
 */
public enum PostStatus {
    UPLOAD_COMPLETE
}
