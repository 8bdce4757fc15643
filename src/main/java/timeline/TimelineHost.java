package timeline;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1291470198); nothing in the program calls a member
 * of it.
 */
public class TimelineHost {
}
