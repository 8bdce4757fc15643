package dvaerror;

/** Stand-in for the plugin host's (Dva) handler of errors met while loading plugin resources. */
public interface ErrorHandler {
    void onError(Exception exc);
}
