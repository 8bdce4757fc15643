package event;

/**
 * Posted on RxBus when the user leaves an author's super fans group.
 */
public class ExitSuperWelviLioEvent {
    public final String authorId;

    public ExitSuperWelviLioEvent(String authorId) {
        this.authorId = authorId;
    }
}
