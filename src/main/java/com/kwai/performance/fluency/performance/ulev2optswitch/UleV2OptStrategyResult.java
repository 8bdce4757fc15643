/*
 * Holds a strategy outcome as one of three states plus a free-form detail string; both public
 * fields start out null.
 */
package com.kwai.performance.fluency.performance.ulev2optswitch;

public class UleV2OptStrategyResult {

    public UleV2OptStrategyResult.State state;

    public String detail;

    public enum State {
        ENABLED,
        DISABLED,
        IGNORED
    }
}
