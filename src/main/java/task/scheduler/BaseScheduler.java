package task.scheduler;

import app.constraint.monitor.ConstraintTracker;

import dynamic.balance.ObtaLorTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A scheduler of one thread kind: its task queue, the constraints that hold its tasks back (frames,
 * jank, touch, scroll) and whether it has started. When a constraint lets go, the next task runs.
 */
public abstract class BaseScheduler {
  private final List<ConstraintTracker> constraints = new CopyOnWriteArrayList<>();

  private volatile boolean started;

  private final Function0<Unit> constraintListener = () -> {
    resume();
    return Unit.INSTANCE;
  };

  /** Runs the next task, unless the scheduler has not started or a constraint holds it back. */
  public void resume() {
    if (started && !isConstrained()) {
      runNextTask();
    }
  }

  @NotNull
  public abstract TaskScheduler getScheduler();

  public abstract void runNextTask();

  /** A task of this scheduler has run: its timing is kept and it is reported. */
  public abstract void submitTask(@NotNull ObtaLorTask task);

  public abstract void applyConfig(@NotNull GlobalConfig globalConfig, @Nullable String page);

  @NotNull
  public List<ConstraintTracker> getConstraints() {
    return constraints;
  }

  @NotNull
  public Function0<Unit> getConstraintListener() {
    return constraintListener;
  }

  /** Starting turns the constraints' listening on. */
  public void setStarted(boolean started) {
    this.started = started;
    if (started) {
      for (ConstraintTracker constraint : constraints) {
        constraint.start();
      }
    }
  }

  /** True while any constraint holds the tasks back. */
  public boolean isConstrained() {
    for (ConstraintTracker constraint : constraints) {
      if (constraint.isConstraint()) {
        return true;
      }
    }
    return false;
  }

  /** No more tasks: the constraints stop listening and are dropped. */
  public void stop() {
    started = false;
    for (ConstraintTracker constraint : constraints) {
      constraint.stop();
    }
    constraints.clear();
  }
}
