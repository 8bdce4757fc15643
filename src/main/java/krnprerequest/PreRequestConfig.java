package krnprerequest;

/** The pre-request configuration of a page. */
public class PreRequestConfig {

    /** How one pre-request is sent; the processor passes it on to the request it builds. */
    public static class Options {
    }
}
