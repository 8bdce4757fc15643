package app.subscribe;

import java.io.Serializable;

public class SourceSubscribeRequest implements Serializable {
    /**
     * Keep this fixed; changing it breaks reading previously serialized instances.
     */
    public static final long serialVersionUID = 5141912409191679459L;
    @gi.c_2("source")
    public int mSource;
    @gi.c_2("subscribeId")
    public String mSubscribeId;
}
