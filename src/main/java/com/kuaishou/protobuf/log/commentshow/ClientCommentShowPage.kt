package com.kuaishou.protobuf.log.commentshow

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The comments shown on one photo page: the photo, its author, the page's exp tag and the shown
 * comments.
 */
@Serializable
data class ClientCommentShowPage(
  @ProtoNumber(3) val expTag: String = "",
  @ProtoNumber(1) val photoId: Long = 0L,
  @ProtoNumber(2) val photoUserId: Long = 0L,
  @ProtoNumber(4) val comment: List<ClientCommentShowFeed> = emptyList(),
)
