package com.kwai.framework.init;

/**
 * The start settings of a photo feed page.
 */
public class InitConfig {
}
