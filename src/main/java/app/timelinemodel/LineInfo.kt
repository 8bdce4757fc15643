package app.timelinemodel

/**
 * One line of an album timeline: its kind (1 and 3 hold media, 5 and 6 are separators), the time
 * of its first item in seconds, and whether it carries an extra row.
 */
interface LineInfo {
    fun lineType(): Int

    fun timeSeconds(): Long

    fun hasExtra(): Boolean
}
