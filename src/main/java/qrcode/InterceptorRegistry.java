/*
 * Static entry point through which a scan interceptor is registered.
 */
package qrcode;

public final class InterceptorRegistry {
    public static void registerInterceptor(ScanInterceptor interceptor) {
    }
}
