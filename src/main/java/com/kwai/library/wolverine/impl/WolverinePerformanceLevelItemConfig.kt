/*
 * Pairs an integer lower bound, read from the JSON key lowBoundClose, with a nullable
 * WolverinePerformanceLevel, read from the key level, filling PerformanceItem's score slot.
 */
package com.kwai.library.wolverine.impl

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import performance.PerformanceItem

data class WolverinePerformanceLevelItemConfig(
    @SerializedName("lowBoundClose")
    override val lowBound: Int,
    @SerializedName("level")
    override val score: WolverinePerformanceLevel?
) : PerformanceItem<Int, WolverinePerformanceLevel?>, Serializable
