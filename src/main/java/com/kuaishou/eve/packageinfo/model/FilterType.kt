package com.kuaishou.eve.packageinfo.model

/** How a filter of a rule-engine package is given: as an executable, or as a matcher. */
enum class FilterType {
  EXECUTABLE,
  MATCHER,
}
