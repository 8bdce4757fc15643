package webmodel;

import java.io.Serializable;

/**
 * The status bar a page asks for: "dark" icons on a light bar, or "light" ones.
 */
public class StatusBarParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mStatusBarColorType;
    /** "default" keeps the bar above the page. */
    public String mPosition;
    /** The bar's colour, "#AARRGGBB" or "#RRGGBB". */
    public String mBackgroundColor;
}
