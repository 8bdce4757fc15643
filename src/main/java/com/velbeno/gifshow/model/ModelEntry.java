package com.velbeno.gifshow.model;

import java.io.Serializable;

/**
 * One model entry of a photo detail page's state.
 */
public class ModelEntry implements Serializable {
}
