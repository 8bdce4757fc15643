/*
 * Turns one object into JSON off the caller's path: run uses the owner's JSON serializer, stores
 * the text in owner.serializedData, then passes owner.getSerializedResult() to
 * owner.callback.onSerialized.
 */
package app.nsr2;

import nsr.NsrProfileData;

public final class NsrDataSerializeTask implements Runnable {
    public final NsrManager owner;
    public final Object data;

    public NsrDataSerializeTask(NsrManager nsrManager, Object obj) {
        this.owner = nsrManager;
        this.data = obj;
    }

    @Override
    public final void run() {
        NsrManager nsrManager = this.owner;
        Object obj = this.data;
        try {
            nsrManager.serializedData = nsrManager.getJsonSerializer().toJson(obj);
            nsrManager.callback.onSerialized(nsrManager.getSerializedResult());
        } catch (Exception e) {
            NsrProfileData profileData = nsrManager.profileData;
            profileData.mSerializeException = true;
            nsrManager.callback.onProfileReported(profileData);
            nsrManager.logError("serializeNsrData toJson ex:" + e);
        }
    }
}
