/*
 * Checks the state machine behind DefaultBatchBuilder. A committed task waits until the boot state
 * it names is reached, a task whose state has already passed runs as soon as it is committed, and
 * onClean drops tasks still waiting. The tests call the machine's listener by hand and idle the
 * main looper so posted runs happen before asserting.
 */
package app.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.kwai.flash.Flash;
import com.kwai.flash.Scene;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashStateMachineTest {
  /**
   * Builds a main-type, normal-priority task bound to one state that appends its name to ran when
   * it runs.
   */
  private static PriorityTask task(Flash.State state, List<String> ran, String name) {
    return new PriorityTask() {
      @Override public Flash.Type type() { return Flash.Type.MAIN; }
      @Override public Flash.State getState() { return state; }
      @Override public Flash.Priority priority() { return Flash.Priority.NORMAL; }
      @Override public void run() { ran.add(name); }
    };
  }

  @Test
  public void tasksWaitForTheirStateAndLateTasksRunAtOnce() {
    List<String> ran = new ArrayList<>();
    DefaultBatchBuilder builder = new DefaultBatchBuilder(new Scene("launch"));
    builder.addTask(task(Flash.State.BOOT_END, ran, "end")).commit();
    shadowOf(Looper.getMainLooper()).idle();
    // BOOT_END has not been signalled yet, so the task must still be waiting.
    assertTrue(ran.isEmpty());

    builder.stateMachine.listener.onBootStart();
    builder.stateMachine.listener.onBootEnd();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("end"), ran);

    // BOOT_START has already passed by now, so the late task runs right after commit without any
    // new signal.
    builder.addTask(task(Flash.State.BOOT_START, ran, "late")).commit();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("end", "late"), ran);
  }

  @Test
  public void cleanDropsPendingTasks() {
    List<String> ran = new ArrayList<>();
    DefaultBatchBuilder builder = new DefaultBatchBuilder(new Scene("launch"));
    builder.addTask(task(Flash.State.BOOT_IDLE, ran, "idle")).commit();
    // Cleaning before BOOT_IDLE arrives means the idle task never runs, even once that state is
    // signalled.
    builder.stateMachine.listener.onClean();
    builder.stateMachine.listener.onBootIdle();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ran.isEmpty());
  }
}
