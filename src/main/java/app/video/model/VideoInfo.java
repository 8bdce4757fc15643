package app.video.model;

/**
 * What a VideoPlayer plays and reports back through: set with setCallback, read with getVideoInfo.
 */
public class VideoInfo {
}
