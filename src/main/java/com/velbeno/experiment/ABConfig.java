package com.velbeno.experiment;

/**
 * An A/B experiment value as the config server sends it.
 */
public class ABConfig {
}
