package perf

/** JS performance flags shared by KRN pages: whether JS has received a gesture event. */
class JsPerfHub {
    companion object {
        @JvmField
        @Volatile
        var receivedGestureEvent: Boolean = false
    }
}
