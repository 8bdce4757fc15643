package com.kwai.library.wolverine.impl

import gi.c_2
import java.io.Serializable
import performance.PerformanceItem

/**
 * score holds a nullable level, tagged "level" rather than "score".
 */
data class WolverinePerformanceLevelItemConfig(
    @c_2("lowBoundClose")
    override val lowBound: Int,
    @c_2("level")
    override val score: WolverinePerformanceLevel?
) : PerformanceItem<Int, WolverinePerformanceLevel?>, Serializable
