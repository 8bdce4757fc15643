package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * The content of a share sent into a chat.
 */
public class GarneVioData implements Serializable {
}
