/*
 * Shared shape of the per-listener dispatchers: onComplete receives the finished task and clear
 * detaches the listener.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

public interface CompletionHandler<TResult> {
    void clear();

    void onComplete(@androidx.annotation.NonNull c_2 task);
}
