package face.toyger;

import facewish.ToygerWishCallback;

/**
 * Lets the wish end its capture page: the page closes with the wish's error code.
 */
public final class ActivityWishCallback implements ToygerWishCallback.ActivityCallback {
    private final FaceActivity activity;

    public ActivityWishCallback(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void close(String errCode, String errMsg) {
        activity.closeWithError(errCode, errMsg);
    }
}
