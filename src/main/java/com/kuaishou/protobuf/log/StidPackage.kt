package com.kuaishou.protobuf.log

import kotlinx.serialization.Serializable

/** The common-clipped stid part of a StidCombo log field. */
@Serializable
class StidPackage
