package krncontainer;

import app.kds.bridge.ActivityHost;

/**
 * The KRN container that a bridge context is tied to: the host's activity, launch model and KRN
 * context, as ActivityHost gives them.
 */
public interface LaunchHost extends ActivityHost {
}
