/*
 * Download priority levels, each with an integer code; the codes 0, 1, 4 and 8 are not contiguous.
 */
package com.kwai.performance.fluency.dynamic.disk.preload.model;

public enum KwaiDDCDownloadPriority {

  BACKGROUND(0),
  UTILITY(1),
  INIT(4),
  UI(8);

  public final int value;

  public final int getValue() {
    return this.value;
  }

  private KwaiDDCDownloadPriority(int value) {
    this.value = value;
  }
}
