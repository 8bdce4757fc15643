// Stands in for ML Kit's BarcodeScannerOptions, for the barcode scanner stand-in in scanner/.
package scanner;

public class ServiceOptions {
    public final int maxSize;

    ServiceOptions(Builder builder) {
        this.maxSize = builder.maxSize;
    }

    public static class Builder {
        public int maxSize;

        public ServiceOptions build() {
            return new ServiceOptions(this);
        }
    }
}
