package com.kwai.video.hodor;

/** Told each step of the engine's dual-channel (second network) download, through DualChannelManager. */
public interface DualChannelCallback {
  void onCallback(int step);
}
