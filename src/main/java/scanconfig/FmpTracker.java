package scanconfig;

/** The scan events' hook key: QRCodeScanManager writes its start, end and error events under it. */
public final class FmpTracker {

    private FmpTracker() {
    }
}
