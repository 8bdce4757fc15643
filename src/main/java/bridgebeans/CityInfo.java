package bridgebeans;

/**
 * Param or result of a web bridge call (see jsbridge.ToolBridge).
 */
public class CityInfo {
}
