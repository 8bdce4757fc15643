package app.activitymonitor

/**
 * What ActivityRecorder saw destroyed: per class name, each instance key with its destroy time.
 */
object RecordStore {
    val records = HashMap<String, Record>()

    class Record {
        val destroyed = LinkedHashMap<String, Long>()

        fun record(key: String, time: Long) {
            destroyed[key] = time
        }
    }
}
