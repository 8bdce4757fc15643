package app.spantext;

import android.content.res.AssetManager;

/**
 * Stand-in for the React Native fork's newer font style span (react-android is not served), taken
 * when its feature flag is on; it styles the text as TextCustomStyleSpan does.
 */
public class FlaggedCustomStyleSpan extends TextCustomStyleSpan {
    public FlaggedCustomStyleSpan(int fontSize, int fontWeight, String fontStyle, String fontFamily, AssetManager assetManager) {
        super(fontSize, fontWeight, fontStyle, fontFamily, assetManager);
    }
}
