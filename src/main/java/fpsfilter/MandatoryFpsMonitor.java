package fpsfilter;

import jank.FrameMetricsMonitor;

/**
 * A frame metrics monitor whose rejection (a null from processMetrics) drops the record for the
 * whole composite.
 */
public interface MandatoryFpsMonitor extends FrameMetricsMonitor {
}
