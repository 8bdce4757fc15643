/*
 * Three callbacks, each handed the same ButtonData holder type.
 */
package app.feed.ui2;

import app.button.ButtonData;

public interface FeedItemListener {
    void onAttach(ButtonData holder);

    void onDetach(ButtonData holder);

    void onRefresh(ButtonData holder);
}
