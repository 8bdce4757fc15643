package app.callback6;

/**
 * A listener which is called on dismiss.
 */
public interface DismissListener {

  /**
   * Called on dismiss.
   */
  public void onDismiss();
}
