package dvainstall;

/** Stand-in for the plugin host's (Dva) callback told of each finished install. */
public interface InstallResultCallback {
    void onResult(InstallResult installResult);
}
