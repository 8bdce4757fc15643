package exptag;

/**
 * Result of the web bridge's getExpTagTransList call (see jsbridge.ToolBridge).
 */
public class ExpTagList {
}
