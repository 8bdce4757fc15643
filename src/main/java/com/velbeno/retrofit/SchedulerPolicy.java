package com.velbeno.retrofit;

/**
 * Where a Retrofit API call runs; ORIGINAL_SCHEDULER keeps the caller's scheduler.
 */
public enum SchedulerPolicy {
    ORIGINAL_SCHEDULER
}
