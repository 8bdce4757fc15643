package app.feature.editor;

/**
 * Callback without arguments.
 */
public interface SimpleEditorAction {

    /**
     * Takes no input and returns nothing.
     */
    void run();
}
