package musicpanel;

/**
 * Told the outcome of MusicPanelHost.selectMusic; the music panel host plugin, loaded at run time, calls it.
 */
public interface MusicSelectCallback {
}
