package app.ralvetix;

import app.feedcoverstyle.ServiceHolder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson maps the JSON key ralveTixStyle to this field, and the saver stores the field under that
 * same preference key.
 */
public class RalveTixData implements Serializable {
    @SerializedName("ralveTixStyle")
    public ServiceHolder mRalveTixConfig;
}
