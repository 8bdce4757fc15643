/*
 * Callbacks for a MessageTask: one for each Message that fails, with the exception possibly null,
 * and one when the task is done.
 */
package app.monitor;

import android.os.Message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface MessageCallback {
    void onMessageFailed(@NotNull MessageTask messageTask, @NotNull Message message, @Nullable Exception exception);

    void onTaskDone(@NotNull MessageTask messageTask);
}
