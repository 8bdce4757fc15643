package app.cdn;

import gi.c_2;

import java.io.Serializable;

/**
 * A named, versioned string payload; serialVersionUID must stay fixed for stored instances to
 * deserialize.
 */
public class ConfigEntry implements Serializable {

    public static final long serialVersionUID = -2219908234330174901L;

    @c_2("data")
    public String mData;

    @c_2("name")
    public String mName;

    @c_2("version")
    public int version;
}
