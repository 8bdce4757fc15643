package com.kuaishou.eve.utils

/** Thrown where the package data names a case that the engine does not know. */
class UnreachableException(message: String? = null) : IllegalStateException(message)
