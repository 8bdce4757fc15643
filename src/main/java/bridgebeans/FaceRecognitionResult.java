package bridgebeans;

/**
 * Param or result of a web bridge call (see jsbridge.LegacyBridge).
 */
public class FaceRecognitionResult {
}
