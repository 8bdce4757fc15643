package com.kuaishou.protobuf.log

import kotlinx.serialization.Serializable

/** The inter-clipped stid part of a StidCombo log field. */
@Serializable
class StidContainer
