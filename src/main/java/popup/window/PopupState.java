/*
 * Serializable value holding an existence flag and an integer height.
 */
package popup.window;

import java.io.Serializable;

public class PopupState implements Serializable {
    /**
     * Fixed so that the serialized form stays readable after compatible class changes.
     */
    public static final long serialVersionUID = -3755039894869168527L;
    public boolean mIsExist;
    public int mHeight;
}
