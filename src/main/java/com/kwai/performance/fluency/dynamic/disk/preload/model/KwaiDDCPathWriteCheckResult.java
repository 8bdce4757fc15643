/*
 * Outcome codes of a path write check, numbered 0 through 5 in declaration order and read through
 * getValue.
 */
package com.kwai.performance.fluency.dynamic.disk.preload.model;

public enum KwaiDDCPathWriteCheckResult {

  Default(0),
  NotControl(1),
  ControlButNotWrite(2),
  ControlAndWrite(3),
  ControlAndWriteButTimeout(4),
  ParamsNotValid(5);

  public final int value;

  public final int getValue() {
    return this.value;
  }

  private KwaiDDCPathWriteCheckResult(int value) {
    this.value = value;
  }
}
