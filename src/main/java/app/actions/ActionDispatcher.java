package app.actions;

/**
 * The owner of the action lambdas (BindAction, CloseAction, ...): they name it only as their
 * hot-patch key.
 */
public final class ActionDispatcher {

    private ActionDispatcher() {
    }
}
