package model.cdn;

import com.velbeno.gifshow.model.CDNUrl;

import gi.c_2;

import java.io.Serializable;

public class CoverInfo implements Serializable {
    /**
     * Changing this value breaks deserialization of instances serialized earlier.
     */
    public static final long serialVersionUID = -41324887184556027L;

    @c_2("text")
    public String mText;

    @c_2("coverLayerUrls")
    public CDNUrl[] mCoverLayerUrls;
}
