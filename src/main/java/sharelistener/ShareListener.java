package sharelistener;

/**
 * Told about the shares that the share plugin makes.
 */
public interface ShareListener {
}
