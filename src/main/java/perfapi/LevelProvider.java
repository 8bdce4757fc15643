package perfapi;

/**
 * A source of the device's performance level and of its observers.
 */
public interface LevelProvider<L extends LowestLevel<L>> {
    L getCurrentLevel();

    Integer getCurrentScore();

    void release();

    void addObserver(LevelObserver<L> observer);

    void removeObserver(LevelObserver<L> observer);
}
