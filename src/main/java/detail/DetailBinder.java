package detail;

/**
 * Binds a photo detail page, as a photo feed host creates it.
 */
public interface DetailBinder {
}
