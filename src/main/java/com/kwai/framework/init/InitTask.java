package com.kwai.framework.init;

/**
 * A start-up task that the init manager runs once.
 */
public interface InitTask extends InitNode {

    void execute();
}
