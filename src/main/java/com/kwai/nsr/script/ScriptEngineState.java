/*
 * Names three script engine states: INIT, IN_USE and DESTROY.
 */
package com.kwai.nsr.script;

public enum ScriptEngineState {
    INIT,
    IN_USE,
    DESTROY
}
