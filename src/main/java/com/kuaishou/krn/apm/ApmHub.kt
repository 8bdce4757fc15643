package com.kuaishou.krn.apm

/** The KRN performance monitor; its instance list comes from the instance manager. */
object ApmHub
