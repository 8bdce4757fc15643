package com.velbeno.gifshow.model.config;

import java.io.Serializable;

/**
 * The config of the red packets shown with feeds.
 */
public class IntegrateRedPacketConfig implements Serializable {
}
