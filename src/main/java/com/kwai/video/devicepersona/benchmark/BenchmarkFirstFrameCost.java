package com.kwai.video.devicepersona.benchmark;

/** Time to the first decoded frame per long edge, in milliseconds. */
public class BenchmarkFirstFrameCost extends BenchmarkDoubleValue {
}
