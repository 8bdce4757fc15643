package com.kwai.sdk.eve.internal.featurecenter;

/**
 * Stand-in for the eve engine's feature center, which is not here: it keeps whose features it
 * holds.
 */
public class EveFeatureCenter {
    public volatile String uid;

    public void onUserChange(String fromUid, String toUid) {
        uid = toUid;
    }
}
