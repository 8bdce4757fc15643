/*
 * A final BaseSwitch<Object> subtype that adds no members of its own.
 */
package com.kwai.performance.fluency.performance.launchoptswitch;

import kotlin.Metadata;

import monitor.BaseSwitch;

@Metadata
public final class PerformanceLaunchoptswitch extends BaseSwitch<Object> {


}
