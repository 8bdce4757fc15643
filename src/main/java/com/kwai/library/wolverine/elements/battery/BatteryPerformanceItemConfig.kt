package com.kwai.library.wolverine.elements.battery

import gi.c_2
import java.io.Serializable
import performance.PerformanceItem

/**
 * lowBound is a whole number here; the temperature config uses Float bounds.
 */
data class BatteryPerformanceItemConfig(
    @c_2("lowBoundClose")
    override val lowBound: Int,
    @c_2("score")
    override val score: Int
) : PerformanceItem<Int, Int>, Serializable
