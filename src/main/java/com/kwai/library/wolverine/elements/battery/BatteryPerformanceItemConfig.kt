/*
 * Pairs an integer lower bound, read from the JSON key lowBoundClose, with an integer score as a
 * serializable PerformanceItem entry.
 */
package com.kwai.library.wolverine.elements.battery

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import performance.PerformanceItem

data class BatteryPerformanceItemConfig(
    @SerializedName("lowBoundClose")
    override val lowBound: Int,
    @SerializedName("score")
    override val score: Int
) : PerformanceItem<Int, Int>, Serializable
