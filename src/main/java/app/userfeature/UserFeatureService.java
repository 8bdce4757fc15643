package app.userfeature;

/**
 * Keeps a user's features: saves them for a uid, then hears that the save is done
 * (SaveFeaturesTask runs the two in that order).
 */
public interface UserFeatureService {
    void saveFeatures(String uid);

    void onFeaturesSaved(String uid);
}
