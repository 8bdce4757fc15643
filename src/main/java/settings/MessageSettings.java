package settings;

/** What a WeChat webpage message carries when the caller sets it rather than the share model. */
public class MessageSettings {
    public String mTitle;
    public String mDescription;
    public String mUrl;
}
