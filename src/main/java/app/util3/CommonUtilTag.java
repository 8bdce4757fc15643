/*
 * Provides a shared CommonUtil tag, created when the nested holder class is first touched by
 * getInstance.
 */
package app.util3;

import app.tag.BaseTag;

public class CommonUtilTag extends BaseTag {
    public CommonUtilTag() {
        super("CommonUtil", false);
    }

    public static CommonUtilTag getInstance() {
        return CommonUtilTagHolder.instance;
    }

    public static final class CommonUtilTagHolder {
        public static final CommonUtilTag instance = new CommonUtilTag();
    }
}
