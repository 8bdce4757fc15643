package stopwatch

/** One timed span [start, end] in ms, with the tag of the mark that closed it. */
data class TimePiece(val start: Long, val end: Long, val tag: String) {
  val duration: Long get() = end - start
}

/** A moment a ticker was started or stopped at. */
data class Mark(val tag: String, val time: Long)

/** Makes pieces that all carry one tag. */
class PieceFactory(private val tag: String) : (Long, Long) -> TimePiece {
  override fun invoke(start: Long, end: Long): TimePiece = TimePiece(start, end, tag)
}

/** Whether one of the pieces spans all of [start, end]. */
fun isCovered(start: Long, end: Long, pieces: List<TimePiece>): Boolean =
  pieces.any { it.start <= start && it.end >= end }
