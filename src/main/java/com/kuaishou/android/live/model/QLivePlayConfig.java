package com.kuaishou.android.live.model;

/**
 * The play settings of a live stream.
 */
public class QLivePlayConfig {
}
