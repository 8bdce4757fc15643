package util

/** A short name for logs: the object's simple class name. */
fun Any.nameOf(): String = javaClass.simpleName
