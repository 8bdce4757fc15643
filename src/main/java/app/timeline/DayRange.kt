package app.timeline

/**
 * The pixel span [start, end] of one day on the timeline.
 */
data class DayRange(val start: Float, val end: Float)
