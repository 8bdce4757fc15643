package com.kwai.library.wolverine.elements.temperature.battery

import gi.c_2
import java.io.Serializable
import performance.PerformanceItem

/**
 * Same shape as the battery config, but lowBound is a Float for temperature values.
 */
data class BatteryTemperaturePerformanceItemConfig(
    @c_2("lowBoundClose")
    override val lowBound: Float,
    @c_2("score")
    override val score: Int
) : PerformanceItem<Float, Int>, Serializable
