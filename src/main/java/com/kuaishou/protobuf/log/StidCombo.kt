/*
 * Protobuf message pairing two optional clipped stid values, each null unless set.
 */
package com.kuaishou.protobuf.log

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Wire tags come from ProtoNumber, not field order.
 */
@Serializable
data class StidCombo(
        @ProtoNumber(1) val interClippedStid: StidContainer? = null,
        @ProtoNumber(2) val commonClippedStid: StidPackage? = null,
) {
}
