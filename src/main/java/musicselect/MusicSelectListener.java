package musicselect;

/**
 * Told which music the user picked in the music panel that MusicPanelHost.openMusicPanel opens; the plugin, loaded at run time, calls it.
 */
public interface MusicSelectListener {
}
