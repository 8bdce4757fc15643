/*
 * Controls playback state, seeking, reset and the playing flag, and holds Listeners whose onResult
 * takes a boolean and an id.
 */
package app.player;

public interface PlayerControl {
  public interface Listener {
    boolean onResult(boolean bool, int id);
  }
  public void setPlaybackState(boolean bool, int id);
  public void removeListener(Listener listener);

  public void seekTo(int id);

  public void addListener(Listener listener);

  public void reset();

  public void setPlaying(boolean bool);

}
