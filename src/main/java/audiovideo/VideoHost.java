package audiovideo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(340159012); nothing in the program calls a member
 * of it.
 */
public class VideoHost {
}
