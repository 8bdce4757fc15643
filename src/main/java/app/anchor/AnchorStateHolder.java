/*
 * Contract for objects that store an AnchorState and also report a separate last AnchorState.
 */
package app.anchor;

public interface AnchorStateHolder {
    void setAnchorState(final AnchorState anchorState);

    AnchorState getAnchorState();

    AnchorState getLastAnchorState();
}
