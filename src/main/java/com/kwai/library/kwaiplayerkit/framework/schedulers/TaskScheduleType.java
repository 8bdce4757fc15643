package com.kwai.library.kwaiplayerkit.framework.schedulers;

/** The two kinds of player-kit work whose scheduling is tracked. */
public enum TaskScheduleType {
    Surface,
    Session
}
