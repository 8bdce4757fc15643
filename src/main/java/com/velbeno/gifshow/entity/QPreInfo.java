package com.velbeno.gifshow.entity;

import java.io.Serializable;

/**
 * What a live room knows of the item it was opened from.
 */
public class QPreInfo implements Serializable {
}
