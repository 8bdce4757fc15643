package plc.style;

/**
 * What a PLC style strategy knows of the place an entry would show in.
 */
public class StyleContext {
}
