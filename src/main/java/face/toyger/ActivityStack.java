/*
 * Process-wide list of activities, with helpers to finish them all, read the top one and remove
 * one. A removal also tells ForegroundNotifier whether any activity remains.
 */
package face.toyger;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import facestate.ForegroundNotifier;

public class ActivityStack {
    /**
     * Copy-on-write, so finishAll iterates a snapshot, and removals made while it loops cannot
     * break the iteration.
     */
    public List<Activity> activities = new CopyOnWriteArrayList();
    public static ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void finishAll() {
        if (this.activities.size() > 0) {
            Iterator activitiesIterator = this.activities.iterator();

            while(activitiesIterator.hasNext()) {
                Activity activity = (Activity)activitiesIterator.next();
                activity.finish();
            }
        }

    }

    public Activity getTopActivity() {
        // The last element counts as the top; an empty list yields null.
        return this.activities != null && this.activities.size() != 0 ? this.activities.get(this.activities.size() - 1) : null;
    }

    public boolean hasActivities() {
        return this.activities.size() > 0;
    }

    public void removeActivity(Activity activity) {
        if (this.activities.contains(activity)) {
            this.activities.remove(activity);
        }

        ForegroundNotifier.setActive(this.activities.size() > 0);
    }
}
