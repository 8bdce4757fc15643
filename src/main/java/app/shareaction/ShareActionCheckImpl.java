package app.shareaction;

/** The panel's action settings; auto-hide is customized when a setting is given. */
public class ShareActionCheckImpl implements ShareActionCheck {
    private final Boolean autoHide;

    public ShareActionCheckImpl(Boolean autoHide) {
        this.autoHide = autoHide;
    }

    @Override
    public boolean isAutoHideCustomized() {
        return autoHide != null;
    }
}
