package com.kwai.video.hodor;

/** The priority an HTTP task asks of the engine. */
public enum HttpPriorityClass {
  httpPriorityNormal
}
