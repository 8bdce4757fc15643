package com.velbeno.gifshow.model;

import java.io.Serializable;

/**
 * The lyrics of a piece of music.
 */
public class Lyrics implements Serializable {
}
