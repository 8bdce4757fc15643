package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The reward (tipping) state of a photo, as the server sends it with the photo.
 */
public class RewardPhotoInfo implements Serializable {
}
