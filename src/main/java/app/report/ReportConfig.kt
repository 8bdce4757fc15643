package app.report

/**
 * Settings of one page-content check session. The content checkers pass zeros and empty arrays:
 * no delay, no repeat and no extra view filters.
 */
class ReportConfig(
  delayMs: Int,
  repeatCount: Int,
  includedTags: ByteArray,
  excludedTags: ByteArray,
  minTextLength: Int,
  minImageCount: Int,
  sampleRate: Int,
  flags: Int
)
