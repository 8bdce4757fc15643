package app.callback6;

/**
 * A listener which is called on show.
 */
public interface ShowListener {

  /**
   * Called on show.
   */
  public void onShow();
}
