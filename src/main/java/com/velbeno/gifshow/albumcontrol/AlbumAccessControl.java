package com.velbeno.gifshow.albumcontrol;

/**
 * Guards the album (MediaStore) reads of each business; app/util3/MediaFileUtil asks it before a
 * query. With no patch installed every access is recorded (privacy/ApiAccessRecorder) and allowed.
 */
public final class AlbumAccessControl {
    public static final AlbumAccessControl INSTANCE = new AlbumAccessControl();

    private AlbumAccessControl() {
    }
}
