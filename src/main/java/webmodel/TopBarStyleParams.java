package webmodel;

import java.io.Serializable;

/**
 * The top bar colours a page asks for (#RRGGBB).
 */
public class TopBarStyleParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mBackgroundColor;
    public String mTitleColor;
}
