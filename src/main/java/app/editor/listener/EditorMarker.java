/*
 * Declares no fields or methods, so an instance carries no state of its own.
 */
package app.editor.listener;

public class EditorMarker {
}
