package com.kwai.sdk.eve.internal.task;

/**
 * The states an on-device inference task goes through, from download (UPDATING) and install to
 * prewarm, activation and runs, until it is outdated or terminated.
 */
public enum EveTaskLifecycle {
    NONE,
    UPDATING,
    INSTALLED,
    PREWARMING,
    ACTIVATED,
    RUNNING,
    OUTDATED,
    TERMINATING,
    TERMINATED
}
