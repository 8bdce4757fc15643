package launch;

import androidx.fragment.app.FragmentActivity;

/**
 * The host of a KRN page's launch: its activity, and whether a failed launch was degraded to the
 * page's web fallback.
 */
public interface LaunchHost {
    FragmentActivity getActivity();

    void setDegradeHandled(boolean handled);
}
