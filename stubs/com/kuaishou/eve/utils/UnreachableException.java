package com.kuaishou.eve.utils;

/**
 * Stand-in for the on-device inference SDK: a state the pipeline should never reach.
 */
public class UnreachableException extends Exception {
    public UnreachableException() {
        super();
    }
}
