package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * How a photo may be used for side-by-side (same frame) shooting.
 */
public class SameFrameInfo implements Serializable {
}
