/*
 * Mutable width and height pair with value equality and a WxH text form.
 */
package layout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class Dimensions {
    public int width;
    public int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Height is XORed with width rotated by 16 bits, e.g. width 1 and height 2 give 65536 ^ 2
        // = 65538; changing the public fields after use as a map key breaks lookups.
        int hash = this.height;
        return hash ^ (width >>> 16 | width << 16);
    }

    @Override
    public String toString() {
        Object result = PatchProxy.apply(this, Dimensions.class, "2");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // e.g. width 1080 and height 1920 give 1080x1920, unless PatchProxy returns a string.
        return width + "x" + height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions other = (Dimensions) obj;
        return this.width == other.width && this.height == other.height;
    }
}
