package beauty;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1571212453); nothing in the program calls a member
 * of it.
 */
public class BeautyHost {
}
