package bridgebeans;

/**
 * Param or result of a web bridge call (see jsbridge.DeviceBridge).
 */
public class ThirdPartyAppParams {
}
