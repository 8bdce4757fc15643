package perfapi;

/**
 * Told each performance level that a provider publishes.
 */
public interface LevelObserver<L extends LowestLevel<L>> {
    void onLevelChanged(L level);
}
