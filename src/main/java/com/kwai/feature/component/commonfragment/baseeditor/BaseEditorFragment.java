package com.kwai.feature.component.commonfragment.baseeditor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for its import; nothing in the program calls a member
 * of it.
 */
public class BaseEditorFragment {
    public static class EditorHelper {
    }

    public static class EditorState {
    }
}
