package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * A link shared into a chat: its title, text and address.
 */
public class LinkInfo implements Serializable {
}
