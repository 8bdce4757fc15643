package growth;

/**
 * Param or result of a web bridge call (see jsbridge2.JsBridge, the growth namespace).
 */
public class GrowthWidgetDialog {
}
