package com.kwai.component.bifrost;

/**
 * An activity entry of the Bifrost operation config.
 */
public class BifrostActivityEntry {
}
