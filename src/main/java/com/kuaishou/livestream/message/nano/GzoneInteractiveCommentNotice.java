package com.kuaishou.livestream.message.nano;

/**
 * A game-zone live room's interactive comment notice (a live stream message).
 */
public class GzoneInteractiveCommentNotice {
}
