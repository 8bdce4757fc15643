/*
 * Protobuf message holding a comment id, a commenter id and two strings; tags 1–4 fix the wire
 * layout, and absent fields decode to zero or empty.
 */
package com.kuaishou.protobuf.log.commentshow

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class ClientCommentShowFeed(
  @ProtoNumber(1) val commentId: Long = 0L,
  @ProtoNumber(2) val commentUserId: Long = 0L,
  @ProtoNumber(3) val sCommentUserId: String = "",
  @ProtoNumber(4) val actionLogId: String = "",
)
