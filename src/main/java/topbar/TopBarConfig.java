package topbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The look of a KRN page's top bar: colour resources for title, background and bottom line, a
 * height dimension and the back button's drawable.
 */
public class TopBarConfig {
    public int titleColor;
    public int backgroundColor;
    public int height;
    public Drawable backDrawable;
    public int bottomColor;

    /** The bar's height in pixels. */
    public int heightPx(Context context) {
        return height == 0 ? 0 : context.getResources().getDimensionPixelSize(height);
    }

    public static class Builder {
        private final TopBarConfig config = new TopBarConfig();

        public Builder setTitleColor(int titleColor) {
            config.titleColor = titleColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            config.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setBackDrawable(Drawable backDrawable) {
            config.backDrawable = backDrawable;
            return this;
        }

        public Builder setBottomColor(int bottomColor) {
            config.bottomColor = bottomColor;
            return this;
        }

        public TopBarConfig build() {
            return config;
        }
    }
}
