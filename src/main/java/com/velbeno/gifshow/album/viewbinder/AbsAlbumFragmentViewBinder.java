package com.velbeno.gifshow.album.viewbinder;

/** Binds the views of the album's main fragment; a caller may name its own subclass in place of it. */
public abstract class AbsAlbumFragmentViewBinder {
}
