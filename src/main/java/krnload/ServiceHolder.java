package krnload;

/**
 * The service that answered a preload request.
 */
public class ServiceHolder {
}
