/*
 * Keeps the list of task assignees and creates a SlideWorker for them, starting it as soon as the
 * manager is constructed, before any photo list arrives. The collector field is nullable and is
 * not set in this constructor. The companion object holds no members.
 */
package slide.async;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the task assignees and starts a {@link SlideWorker} for them.
 */
@SourceDebugExtension("SMAP\nSlideAsyncTaskManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SlideAsyncTaskManager.kt\ncom/kwai/library/groot/slide/async/SlideAsyncTaskManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,132:1\n1863#2,2:133\n1#3:135\n*S KotlinDebug\n*F\n+ 1 SlideAsyncTaskManager.kt\ncom/kwai/library/groot/slide/async/SlideAsyncTaskManager\n*L\n36#1:133,2\n*E\n")
public final class SlideAsyncTaskManager {

  @NotNull
  public final List<TaskAssignee> assignees;
  @NotNull
  public SlideWorker worker;
  @Nullable
  public AdjacentPhotoCollector collector;

  public SlideAsyncTaskManager(@NotNull List<? extends TaskAssignee> taskAssignees) {
    Intrinsics.checkNotNullParameter(taskAssignees, "taskAssignees");

    // The field and the worker receive the same list object, so changes to the list are visible to
    // both.
    this.assignees = (List<TaskAssignee>) taskAssignees;

    this.worker = new SlideWorker(taskAssignees);
    // start is called in the constructor, so a manager always has a started worker.
    this.worker.start();
  }

  @NotNull
  public static final Companion COMPANION = new Companion(null);

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

  }

}
