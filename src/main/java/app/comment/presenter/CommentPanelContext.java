package app.comment.presenter;

import app.comment.panel.PanelListener;

/**
 * The comment panel's shared state: the listener told of the panel's fragments.
 */
public class CommentPanelContext {
    public PanelListener panelListener;
}
