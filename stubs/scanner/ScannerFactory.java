// Stands in for ML Kit's BarcodeScanning.getClient, which no registry here serves: the scanner
// it gives (scanner/ServiceHolder) decodes with ZXing.
package scanner;

public final class ScannerFactory {
    private ScannerFactory() {
    }

    public static ServiceHolder create(ServiceOptions options) {
        return new ServiceHolder(options);
    }
}
