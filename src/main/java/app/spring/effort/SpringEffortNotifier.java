package app.spring.effort;

import androidx.core.app.NotificationManagerCompat;

import so3.l0_2;

/**
 * Removes the notification posted with tag "spring_effort" and id 10103. Both values must match
 * the ones used when it was posted.
 */
public final class SpringEffortNotifier implements Runnable {

    public final NotificationManagerCompat notificationManager;

    public SpringEffortNotifier(NotificationManagerCompat notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public final void run() {
        NotificationManagerCompat notificationManager = this.notificationManager;
        l0_2.p(notificationManager, "$notificationManager");
        notificationManager.cancel("spring_effort", 10103);
    }
}
