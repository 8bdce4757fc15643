/*
 * Readiness-aware contract to open a configured dialog on an activity and build a page task from a
 * page tracker cache.
 */
package feature;

import android.app.Activity;

import app.factory.Readiness;
import paging.PageTrackerCache;

import ui.DialogConfig;

public interface ActivityActions extends Readiness {
   void openDialog(Activity activity, DialogConfig dialog);
   task.PageTask createTask(PageTrackerCache pageTrackerCache);
}
