package com.velbeno.gifshow.commercial.model;

/**
 * Which downloader an ad's app download runs through.
 */
public enum AdDownloaderType {
}
