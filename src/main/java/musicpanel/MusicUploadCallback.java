package musicpanel;

/**
 * Told the outcome of MusicPanelHost.startMusicUpload; the music panel host plugin, loaded at run time, calls it.
 */
public interface MusicUploadCallback {
}
