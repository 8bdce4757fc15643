package webmodel;

import java.io.Serializable;

/** The title bar a page asks for: its place, colours and bottom border. */
public class TitleBarParams implements Serializable {
    private static final long serialVersionUID = 1L;

    /** "default" keeps the bar above the page. */
    public String mPosition;
    public String mStatusBarColorType;
    public String mBackgroundColor;
    public String mBorderBottomColor;
}
