package com.kwai.android.common.bean;

/**
 * Stand-in for the push SDK's delivery channels (vendor push services). No vendor push service is
 * here: the one channel is the app's own, pushes handed between its processes.
 */
public enum Channel {
    LOCAL
}
