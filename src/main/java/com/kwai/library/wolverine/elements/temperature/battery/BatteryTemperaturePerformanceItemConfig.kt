/*
 * Pairs a Float lower bound, read from the JSON key lowBoundClose, with an integer score as a
 * serializable PerformanceItem entry for battery temperature.
 */
package com.kwai.library.wolverine.elements.temperature.battery

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import performance.PerformanceItem

data class BatteryTemperaturePerformanceItemConfig(
    @SerializedName("lowBoundClose")
    override val lowBound: Float,
    @SerializedName("score")
    override val score: Int
) : PerformanceItem<Float, Int>, Serializable
