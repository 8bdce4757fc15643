package liveplayer;

/** A player shared between live views: a view asks to own it, or gives it up. */
public interface ReusableSession {
    void tryRequestOwner();

    void releaseOwner();
}
