package com.kwai.sdk.switchconfig;

/**
 * The priority at which a batch of switch configs is applied.
 */
public enum ConfigPriority {
    LOW
}
