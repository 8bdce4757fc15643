package com.kwai.android.common.bean;

/**
 * Stand-in for the push SDK's delivery channels (vendor push services). The push SDK is not here,
 * so no channel delivers anything.
 */
public enum Channel {
}
