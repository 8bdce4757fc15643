package com.kuaishou.android.model.music;

import java.io.Serializable;

/**
 * A piece of music: a song of the music library, or the sound of a photo.
 */
public class Music implements Serializable {
}
