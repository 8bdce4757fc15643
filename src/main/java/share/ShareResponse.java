package share;

import gi.c_2;

import java.io.Serializable;

import sharemodel.PageMetrics;

public class ShareResponse implements Serializable {
    
    /**
     * Fixed serial id; changing it breaks reading previously serialized instances.
     */
    public static final long serialVersionUID = -5678467722842056175L;

    @c_2("result")
    public int mResult;
    
    @c_2("response")
    public PageMetrics mResponse;
    
    @c_2("error_msg")
    public String mErrorMsg;
}
