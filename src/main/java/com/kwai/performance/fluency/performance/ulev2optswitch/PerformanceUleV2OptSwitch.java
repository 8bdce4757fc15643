/*
 * A final BaseSwitch<Object> subtype that adds no members of its own.
 */
package com.kwai.performance.fluency.performance.ulev2optswitch;

import kotlin.Metadata;

import monitor.BaseSwitch;

@Metadata
public final class PerformanceUleV2OptSwitch extends BaseSwitch<Object> {}
