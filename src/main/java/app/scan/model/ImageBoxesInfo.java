/*
 * Serializable Gson model that maps one image id and ussid to a list of element boxes; each box
 * adds a selection flag and integer edges with center helpers.
 */
package app.scan.model;

import box.BoxBase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageBoxesInfo implements Serializable {

    public static final long serialVersionUID = -3972212998647584423L;

    @SerializedName("imageId")
    public String mImageId;

    /**
     * 每个 ImageId 对应多个元素框
     */
    @SerializedName("imageBoxes")
    public List<ImageBox> mImageBoxes;

    @SerializedName("ussid")
    public String mUssid;

    public static class ImageBox extends BoxBase.Item {
        public boolean selected;
        public int bottom;
        public int top;
        public int right;
        public int left;

        /**
         * Integer division truncates: left 10 and right 25 give 17.
         */
        public int centerX() {
            return (right + left) / 2;
        }

        public int centerY() {
            return (top + bottom) / 2;
        }
    }
}
