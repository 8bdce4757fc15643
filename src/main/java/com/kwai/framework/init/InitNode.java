package com.kwai.framework.init;

/**
 * One node of the start-up graph; its dependencies name other nodes by class.
 */
public interface InitNode {
}
