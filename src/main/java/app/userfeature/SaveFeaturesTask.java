/*
 * Runnable that saves features for one user id on the given service, then signals completion for
 * the same id.
 */
package app.userfeature;

import com.kwai.robust.PatchProxy;

public final class SaveFeaturesTask implements Runnable {

  public final UserFeatureService service;
  public final String uid;

  @Override
  public final void run() {
    if (!PatchProxy.applyVoid(this, SaveFeaturesTask.class, "1")) {
      this.service.saveFeatures(this.uid);
      // Reached only after saveFeatures returns; if saveFeatures throws, this call does not
      // happen.
      this.service.onFeaturesSaved(this.uid);
    }
  }

  public SaveFeaturesTask(UserFeatureService userFeatureService, String userId) {
    this.service = userFeatureService;
    this.uid = userId;
  }
}
