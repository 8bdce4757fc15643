package com.kwai.syvora.upload.utils;

import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder;

/** The album fragment's view binder when the album is opened to pick media for an upload. */
public class UploadClassAlbumCustom extends AbsAlbumFragmentViewBinder {
}
