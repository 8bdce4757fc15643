package krnload;

/**
 * A request to preload the data of a KRN page.
 */
public class PreloadRequest {
}
