package app.subscribe;

import java.io.Serializable;

public class SourceParams implements Serializable {
    /**
     * Keep this fixed; changing it breaks reading previously serialized instances.
     */
    public static final long serialVersionUID = -6661468598435523059L;
    @gi.c_2("source")
    public int mSource;
}
