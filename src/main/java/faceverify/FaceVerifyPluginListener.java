package faceverify;

/** Told when the face verification plugin is loaded (with its service) or failed to load. */
public interface FaceVerifyPluginListener {
    void onServiceReady(FaceVerifyService service);

    void onLoadFailed(int errorCode);
}
