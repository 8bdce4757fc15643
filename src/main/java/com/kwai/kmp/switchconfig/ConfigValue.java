package com.kwai.kmp.switchconfig;

/**
 * A switch's value as a config source hands it to listeners and readers.
 */
public class ConfigValue {
}
