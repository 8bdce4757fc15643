package app.webview;

import com.kwai.yoda.model.ButtonParams;

/**
 * A container's title bar: its title and the buttons a page adds.
 */
public interface ButtonBar extends ResultHandler {
    void setTitle(ButtonParams title);

    void addTitleButton(ButtonParams button);
}
