package com.velbeno.gifshow.albumwrapper;

/** The album screen on tablets. */
public class AlbumGifshowActivityTablet extends AlbumGifshowActivity {
}
