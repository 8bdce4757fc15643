package com.kwai.video.devicepersona.benchmark;

/** Decode speed per long edge, in frames per second. */
public class BenchmarkSpeed extends BenchmarkDoubleValue {
}
