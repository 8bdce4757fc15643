package com.velbeno.gifshow.model;

import java.io.Serializable;

/**
 * A magic face (camera effect) in short form.
 */
public class SimpleMagicFace implements Serializable {
}
