package app.subscribe;

import java.io.Serializable;

public class SourceSubscribeInfo implements Serializable {
    /**
     * Keep this fixed; changing it breaks reading previously serialized instances.
     */
    public static final long serialVersionUID = -3805297309919462966L;
    @gi.c_2("source")
    public int mSource;
    @gi.c_2("subscribeId")
    public String mSubscribeId;
}
