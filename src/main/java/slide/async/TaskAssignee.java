package slide.async;

import com.velbeno.gifshow.entity.QPhoto;

import org.jetbrains.annotations.NotNull;

/**
 * Receives photos and creates tasks for them.
 */
public interface TaskAssignee {

  boolean accepts(@NotNull final QPhoto photo);

  /**
   * @return a task to run for the photo
   */
  @NotNull
  Task2 createTask(@NotNull final QPhoto photo);

  void assign(@NotNull final QPhoto photo);

  boolean isBusy(@NotNull final QPhoto photo);

  void onDestroy();
}
