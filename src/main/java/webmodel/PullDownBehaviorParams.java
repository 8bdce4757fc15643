package webmodel;

import java.io.Serializable;

/**
 * What pulling the page down past its top does: "none" stops it.
 */
public class PullDownBehaviorParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mBehavior;
}
