package bitmap;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1135860841; nothing in the program calls a member
 * of it.
 */
public class BitmapPool {
}
