package container;

/**
 * Takes over closing a KRN page; returns true when it did.
 */
public interface KrnCloseHandler {
    boolean handleClose(boolean withAnimation);
}
