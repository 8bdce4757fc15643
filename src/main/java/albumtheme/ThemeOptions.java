/*
 * Holds the theme's button background resource; the Builder returns an option with 0 there, to be
 * set afterwards through setButtonBackgroundRes.
 */
package albumtheme;

/** The album's colour theme: the button background. */
public class ThemeOptions {
    public int buttonBackgroundRes;

    public void setButtonBackgroundRes(int buttonBackgroundRes) {
        this.buttonBackgroundRes = buttonBackgroundRes;
    }

    public static class Builder {
        public ThemeOptions build() {
            return new ThemeOptions();
        }
    }
}
