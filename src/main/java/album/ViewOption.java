/*
 * Holds the tab set, whether tabs show and the tab text resource, built through its Builder and
 * copied by album.AlbumOptions.Builder.setViewOption into the launch bundle, with unset values
 * going out as 0 or false.
 */
package album;

/** The album's tabs and the text shown with them. */
public class ViewOption {
    public int tabs;
    public boolean showTabs;
    public int textRes;

    public static class Builder {
        private final ViewOption option = new ViewOption();

        public Builder setTabs(int tabs) {
            option.tabs = tabs;
            return this;
        }

        public Builder setShowTabs(boolean showTabs) {
            option.showTabs = showTabs;
            return this;
        }

        public Builder setTextRes(int textRes) {
            option.textRes = textRes;
            return this;
        }

        public ViewOption build() {
            return option;
        }
    }
}
