package musicpanel;

/**
 * Logs what the user does in the music panel; the music panel host plugin, loaded at run time, gives one.
 */
public interface MusicReporter {
}
