/*
 * Carries one integer under the JSON key source; Java serialization uses the fixed UID.
 */
package app.subscribe;

import java.io.Serializable;

public class SourceParams implements Serializable {
    public static final long serialVersionUID = -6661468598435523059L;
    @com.google.gson.annotations.SerializedName("source")
    public int mSource;
}
