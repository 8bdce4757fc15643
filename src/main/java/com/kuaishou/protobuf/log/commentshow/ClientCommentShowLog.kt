/*
 * Carries ClientCommentShowPage entries as repeated protobuf field 1; when the field is absent,
 * decoding yields an empty list.
 */
package com.kuaishou.protobuf.log.commentshow

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class ClientCommentShowLog(
  @ProtoNumber(1) val page: List<ClientCommentShowPage> = emptyList(),
)
