package com.velbeno.gifshow.album;

/**
 * The album picker's main page, handed to the album plug-in when the picker opens and closes.
 */
public interface IAlbumMainFragment {
}
