package com.velbeno.gifshow.photo.download.model;

/** The stage a photo download has reached, as the download log takes it. */
public class PhotoStage {
}
