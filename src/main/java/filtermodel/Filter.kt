package filtermodel

import com.kuaishou.eve.packageinfo.model.FilterType

/** Decides whether an event goes on, and what is done with it. */
abstract class Filter(val type: FilterType)

/** A filter made from inline rules. */
class InlineFilter(type: FilterType) : Filter(type) {
  var enable: Boolean = true
  var filterAction: FilterAction? = null
}

/** A filter made from a script executable. */
class ExecutableFilter(type: FilterType) : Filter(type) {
  var guard: String? = null
  var enable: Boolean = true
  var filterAction: FilterAction? = null
  var script: String? = null
}

/** A filter that matches event fields, read as it is given. */
class MatcherFilter : Filter(FilterType.MATCHER)
