/*
 * Fieldless event class; BaseEditorDismissConsumer casts every emission it receives to this type
 * before dismissing the editor.
 */
package app.editor.listener;

public class EditorEvent {
}
