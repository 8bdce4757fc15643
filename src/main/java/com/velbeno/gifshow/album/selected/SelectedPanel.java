package com.velbeno.gifshow.album.selected;

/** The album page's panel of picked items; it can be pulled up to full screen. */
public class SelectedPanel {
    public boolean isFullScreen;
}
