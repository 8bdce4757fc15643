package com.kwai.framework.init;

/**
 * Runs the start-up modules: the Application starts them, init() runs what was left for later.
 */
public interface InitManager {

    void init();
}
