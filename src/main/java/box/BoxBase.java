package box;

import java.io.Serializable;

/** Boxes found in a picture; app.scan.model.ImageBoxesInfo.ImageBox is one, with its edges. */
public class BoxBase {
    public static class Item implements Serializable {
    }
}
