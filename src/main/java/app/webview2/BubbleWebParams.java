package app.webview2;

import fi.ButtonData;

import bubble.BubbleShowType;
import bubble2.BubbleParams;

import org.jetbrains.annotations.NotNull;

public class BubbleWebParams extends BubbleParams {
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
     * Protected, so instances come from subclasses or this package; shown as a popup.
     */
    protected BubbleWebParams() {
        super(BubbleShowType.POPUP);
    }
}
