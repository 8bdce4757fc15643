package com.kwai.kmp.switchconfig;

/**
 * How a config source applies an update (given to SwitchConfigSource.updateConfig).
 */
public class UpdateConfigMode {
}
