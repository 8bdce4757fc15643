package model;

/** Progress of an NFC card read as the page gets it; errorMessage tells why a read stopped. */
public class NFCResult {
    public int progress;
    public String errorMessage;
    public String reqId;
}
