package app.stargate.player;

/**
 * Told when an egg's video is ready and when it has played to its end.
 */
public interface StargateEggPlayListener {
    void onPrepared();

    void onEnd();
}
