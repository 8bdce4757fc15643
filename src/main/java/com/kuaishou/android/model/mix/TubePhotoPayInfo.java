package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The payment info of a paid series (tube) video.
 */
public class TubePhotoPayInfo implements Serializable {
}
