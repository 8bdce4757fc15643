package request;

import android.content.Context;
import android.os.Bundle;

/** What a request builder has gathered: the context it starts from and its extras. */
public class RequestParams {
    public Context context;
    public Bundle extras;
}
