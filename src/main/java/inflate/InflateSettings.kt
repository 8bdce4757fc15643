package inflate

/** Whether layouts may be inflated ahead of use after launch (pre-inflate). */
class InflateSettings {
    companion object {
        @Volatile
        var preInflateDisabled = false

        fun isPreInflateDisabled(): Boolean = preInflateDisabled
    }
}
