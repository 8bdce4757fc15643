package app.tk;

/**
 * The QR decoder that the app hands the share library (AnalyticsHub.QrCodeSource.getQrDecoder);
 * nothing in the program calls a member of it.
 */
public interface TkManagerFactory {
}
