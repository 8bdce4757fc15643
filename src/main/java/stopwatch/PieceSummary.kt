package stopwatch

/** How many pieces, their summed duration, and the first start and last end (0 with none). */
data class PieceSummary(val count: Int, val totalMs: Long, val start: Long, val end: Long) {
  companion object {
    @JvmStatic
    fun of(pieces: List<TimePiece>): PieceSummary = PieceSummary(
      pieces.size,
      pieces.sumOf { it.duration },
      pieces.minOfOrNull { it.start } ?: 0L,
      pieces.maxOfOrNull { it.end } ?: 0L
    )
  }
}
