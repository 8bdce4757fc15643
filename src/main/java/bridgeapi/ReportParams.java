package bridgeapi;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class ReportParams implements Serializable {
    @SerializedName("key")
    public String mKey;
    /** The event's value: text, or any JSON that is logged as its text. */
    @SerializedName("value")
    public JsonElement mValue;
}
