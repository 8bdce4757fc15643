package dd0;

/**
 * What the requester of an egg is told about its video.
 */
public class StargateEggCallbacks {
    public PlayCallback playCallback;

    public PlayCallback getPlayCallback() {
        return playCallback;
    }

    public interface PlayCallback {
        void onPlayStart(StargateEggModel eggModel);

        void onPlayError(StargateEggModel eggModel, Throwable cause);
    }
}
