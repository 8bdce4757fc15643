package com.kwai.performance.fluency.fps.monitor;

/**
 * The FPS monitor that jank/FpsMonitorConfig configures.
 */
public class FpsMonitor {
}
