package com.kwai.feature.api.live.service.show.comments.view;

/**
 * Stand-in for the live room's comment-area layout kinds that LiveCommentLayer sizes.
 */
public enum LayoutParamsType {
    DEFAULT
}
