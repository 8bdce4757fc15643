/*
 * Holds the album screen's title, pick mode, buttons, camera and preview choices, which
 * album.AlbumOptions.Builder.setUiOption reads into the launch bundle. Booleans and texts come
 * through the Builder, and resource ids through setters on the built option. Every field but
 * multiSelect is written whatever its value, so unset resources go out as 0 and unset texts as
 * null.
 */
package album;

/** The album's title, pick mode and which buttons, camera entry and preview it shows. */
public class AlbumUiOption {
    public String title;
    /**
     * Only true has an effect: setUiOption then clears single pick, while false leaves the pick
     * mode to the other options.
     */
    public boolean multiSelect;
    public String rightButtonText;
    public boolean showRightButton;
    public boolean showCamera;
    public boolean showPreview;
    public boolean switchEnabled;
    public int backgroundRes;
    public int titleColorRes;
    public int rightButtonBackgroundRes;

    /**
     * The resource setters live on the option itself, so they must be called before setUiOption
     * reads it.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
    }

    public void setRightButtonBackgroundRes(int rightButtonBackgroundRes) {
        this.rightButtonBackgroundRes = rightButtonBackgroundRes;
    }

    public static class Builder {
        private final AlbumUiOption option = new AlbumUiOption();

        public Builder setTitle(String title) {
            option.title = title;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            option.multiSelect = multiSelect;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            option.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setShowRightButton(boolean showRightButton) {
            option.showRightButton = showRightButton;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            option.showCamera = showCamera;
            return this;
        }

        public Builder setShowPreview(boolean showPreview) {
            option.showPreview = showPreview;
            return this;
        }

        public Builder setSwitchEnabled(boolean switchEnabled) {
            option.switchEnabled = switchEnabled;
            return this;
        }

        public AlbumUiOption build() {
            return option;
        }
    }
}
