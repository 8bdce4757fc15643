/*
 * Callback that receives a non-null EventRegistry of any type argument.
 */
package app.event;

public interface ChangeListener {
  void onChanged(@androidx.annotation.NonNull EventRegistry<?> event);
}
