package launch;

import android.app.Activity;

/**
 * The host of a KRN page's launch: its activity, and whether a failed launch was degraded to the
 * page's web fallback.
 */
public interface LaunchHost {
    Activity getActivity();

    void setDegradeHandled(boolean handled);
}
