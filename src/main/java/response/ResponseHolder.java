package response;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-2112484039), PLUGIN_MAP id -2112484039; nothing in the program calls a member
 * of it.
 */
public class ResponseHolder {

    /** The payload that app.listener2.ResultListener.onResult receives; nothing reads a member of it. */
    public static class Payload {
    }
}
