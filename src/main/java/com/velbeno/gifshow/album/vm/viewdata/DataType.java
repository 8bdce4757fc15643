package com.velbeno.gifshow.album.vm.viewdata;

/** Kind of an album item's data: a still image or a video. */
public enum DataType {
    IMAGE,
    VIDEO
}
