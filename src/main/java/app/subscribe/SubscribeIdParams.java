/*
 * Holds a single subscribeId string, which Gson reads and writes under that JSON key.
 */
package app.subscribe;

import java.io.Serializable;

public class SubscribeIdParams implements Serializable {
    public static final long serialVersionUID = -4129359285420923932L;
    @com.google.gson.annotations.SerializedName("subscribeId")
    public String mSubscribeId;
}
