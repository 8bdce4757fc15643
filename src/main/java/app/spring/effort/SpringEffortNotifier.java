/*
 * Runnable that cancels the notification posted under tag "spring_effort" and id 10103 through the
 * held NotificationManagerCompat.
 */
package app.spring.effort;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SpringEffortNotifier implements Runnable {

    public final NotificationManagerCompat notificationManager;

    public SpringEffortNotifier(NotificationManagerCompat notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public final void run() {
        NotificationManagerCompat notificationManager = this.notificationManager;
        Intrinsics.checkNotNullParameter(notificationManager, "$notificationManager");
        // Both tag and id must match the posting call; cancelling a notification that is not
        // showing has no effect.
        notificationManager.cancel("spring_effort", 10103);
    }
}
