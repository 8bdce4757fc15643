/*
 * Same source and subscribeId fields, under the same JSON keys, as SourceSubscribeInfo, but in a
 * separate Serializable class with its own UID.
 */
package app.subscribe;

import java.io.Serializable;

public class SourceSubscribeRequest implements Serializable {
    public static final long serialVersionUID = 5141912409191679459L;
    @com.google.gson.annotations.SerializedName("source")
    public int mSource;
    @com.google.gson.annotations.SerializedName("subscribeId")
    public String mSubscribeId;
}
