package box;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Boxes found in a picture; app.scan.model.ImageBoxesInfo.ImageBox is one, with its edges. */
public class BoxBase {
    public static class Item implements Serializable {
        /** The box's edges as fractions of the picture's width (x) and height (y). */
        public double x1;
        public double y1;
        public double x2;
        public double y2;
        /** The box of the picture's main subject. */
        @SerializedName("isMainBox")
        public boolean mIsMainBox;
    }
}
