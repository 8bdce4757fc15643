package com.kwai.component.bifrost.res;

/**
 * A common resource entry of the Bifrost operation config.
 */
public class BifrostCommonResourceEntry {
}
