package langconfig;

/**
 * The server-driven language strings (switch dynamicLangsConfig).
 */
public class ButtonData {
}
