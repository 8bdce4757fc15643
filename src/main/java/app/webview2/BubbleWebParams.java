package app.webview2;

import fi.ButtonData;

import bubble2.BubbleParams;

import org.jetbrains.annotations.NotNull;

public final class BubbleWebParams extends BubbleParams {
    public @NotNull
    String title;
    public @NotNull
    ButtonData buttonData;
    public boolean cancelable;
    public @NotNull
    String url;
    public boolean highlighted;

    public @NotNull final String getTitle() {
        return this.title;
    }

    /**
     * Protected, so instances come from subclasses or this package; BubbleParams receives null.
     */
    protected BubbleWebParams() {
        super(null);
    }
}
